/*
 * A fixed list of eight guitar scores, each a Chinese song title with the drawable pages shown for
 * it. Every page comes from three shared images reused in different combinations and orders.
 */
package com.lansadex.module_home

import com.lansadex.module_qupu.GuitarYuepuEntity

object QuPuDataUtils {
    private val pageA = R.drawable.qp_page_a
    private val pageB = R.drawable.qp_page_b
    private val pageC = R.drawable.qp_page_c

    val guitarYuepuDatas: List<GuitarYuepuEntity> = listOf(
        GuitarYuepuEntity("小星星", listOf(pageA)),
        GuitarYuepuEntity("两只老虎", listOf(pageB)),
        GuitarYuepuEntity("欢乐颂", listOf(pageA, pageB)),
        GuitarYuepuEntity("生日快乐", listOf(pageC)),
        GuitarYuepuEntity("送别", listOf(pageA, pageC)),
        GuitarYuepuEntity("茉莉花", listOf(pageB, pageC)),
        GuitarYuepuEntity("铃儿响叮当", listOf(pageA, pageB, pageC)),
        GuitarYuepuEntity("友谊地久天长", listOf(pageC, pageA)),
    )
}
