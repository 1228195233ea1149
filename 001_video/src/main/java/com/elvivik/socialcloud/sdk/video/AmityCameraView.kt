package com.elvivik.socialcloud.sdk.video

/**
 * The SDK's name for the camera view that the publisher draws its preview into.
 */
typealias AmityCameraView = net.ossrs.yasea.SrsCameraView
