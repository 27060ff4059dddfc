package com.lansadex.module_home

import com.lansadex.module_qupu.GuitarYuepuEntity

object QuPuDataUtils {
    private val a = R.drawable.qp_page_a
    private val b = R.drawable.qp_page_b
    private val c = R.drawable.qp_page_c

    val guitarYuepuDatas: List<GuitarYuepuEntity> = listOf(
        GuitarYuepuEntity("小星星", listOf(a)),
        GuitarYuepuEntity("两只老虎", listOf(b)),
        GuitarYuepuEntity("欢乐颂", listOf(a, b)),
        GuitarYuepuEntity("生日快乐", listOf(c)),
        GuitarYuepuEntity("送别", listOf(a, c)),
        GuitarYuepuEntity("茉莉花", listOf(b, c)),
        GuitarYuepuEntity("铃儿响叮当", listOf(a, b, c)),
        GuitarYuepuEntity("友谊地久天长", listOf(c, a)),
    )
}
