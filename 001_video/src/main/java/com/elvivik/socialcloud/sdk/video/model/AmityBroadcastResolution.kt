package com.elvivik.socialcloud.sdk.video.model

/**
 * Landscape width and height in pixels; bitrate in bits per second.
 */
enum class AmityBroadcastResolution(
    val readableName: String,
    val width: Int,
    val height: Int,
    val bitrate: Int
) {
    /**
     * readableName is what a new stream records as its resolution, e.g. "720p".
     */
    SD_480P("480p", 854, 480, 1_200_000),
    HD_720P("720p", 1280, 720, 2_500_000),
    FHD_1080P("1080p", 1920, 1080, 4_500_000)
}
