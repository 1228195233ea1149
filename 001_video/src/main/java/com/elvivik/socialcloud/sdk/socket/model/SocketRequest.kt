/*
 * Any socket request; StreamFunctionInterface.rpc takes one, and each implementer supplies its
 * method name.
 */
package com.elvivik.socialcloud.sdk.socket.model

interface SocketRequest {

    fun method(): String
}
