/*
 * Holds the JSON object that StreamFunctionInterface.rpc emits as the answer to a request.
 */
package com.elvivik.socialcloud.sdk.socket.model

import com.google.gson.JsonObject

class SocketResponse(val data: JsonObject)
