// Bridge for ARouter 1.5.2, built against the support library (no jetifier here): the support Fragment type its
// fragment navigation names, as an androidx Fragment.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
