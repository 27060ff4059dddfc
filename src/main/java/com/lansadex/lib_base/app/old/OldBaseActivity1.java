package com.lansadex.lib_base.app.old;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * Java so that subclasses may pass a nullable binding type and Java subclasses read the field.
 */
public abstract class OldBaseActivity1<VM extends OldBaseViewModel, B extends ViewBinding> extends AppCompatActivity {

    public B binding;
    private VM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createViewBinding();
        setContentView(binding.getRoot());
        vm = createViewModel();
        initView();
    }

    public abstract VM createViewModel();

    public abstract B createViewBinding();

    public abstract void initView();

    public void showLoadingDialog() {
        WaitDialog.show("");
    }

    /** Closes the wait dialog, whoever showed it; safe from any thread. */
    public void hideLoadingDialog() {
        runOnUiThread(WaitDialog::dismiss);
    }

    public void showToast(String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }
}
