package com.zenvatro.lib_audio_track.entity

/**
 * Equality and hashCode use only videoPath and videoDuration. Trim points and frame lists are
 * ignored.
 */
data class CombinationMediaEntity(
    val videoPath: String,                //原始视频文件路径
    val videoDuration: Long               //原始视频文件时长
) {

    var trimIn: Long = 0L                //本次截取的时间戳开始
    var trimOut: Long = 0L               //截取结束时间戳
    var allFrameList: MutableList<String> = mutableListOf()     //所有帧文件名集合
    val showFrameList: MutableList<String> = mutableListOf()     //在界面上显示的缩略图帧文件名集合

    //添加帧文件名
    fun addFramePathToAllList(path: String) {
        allFrameList.add(path)
    }

    //设置所有帧文件名
    fun setAllFrameLists(allFrameLists: MutableList<String>) {
        // This keeps the caller's list itself, so later changes to it show up here.
        this.allFrameList = allFrameLists
    }


}
