// Stand-in for the merged lambda under this name: id 21 sets up the JSON format that widget messages are read in.
package androidx.work

import kotlinx.serialization.json.JsonBuilder

class DataLambda(val classId: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // A widget message carries more fields than the message classes declare.
        builder.ignoreUnknownKeys = true
    }
}
