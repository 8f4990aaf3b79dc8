// Stand-in for the federated-analytics selector message StringSelector: the strings (as UTF-8 bytes) an attribute selects.
package unnamed

/**
 * A lite protobuf message holding a list of byte strings; the builder appends values, replacing a
 * read-only list with a modifiable copy first.
 */
class StringSelector private constructor() : GeneratedMessageLite(), MessageLiteOrBuilder {
    /** The selected values, each a ByteString. */
    @JvmField
    var values: ProtobufList<Any?> = ProtobufList.EMPTY as ProtobufList<Any?>


    override fun a(method: Int, arg: Any?): Any? = when (method - 1) {
        0 -> 1.toByte()
        2 -> MessageInfoFactory(defaultInstance, "", arrayOfNulls<Any>(0))
        3 -> StringSelector()
        4 -> Builder()
        5 -> defaultInstance
        6 -> parser
        else -> throw NullPointerException()
    }

    class Builder internal constructor() : ProtoBuilder(defaultInstance) {
        fun addValues(value: ByteString): Builder {
            copyOnWrite()
            val message = instance as StringSelector
            if (!message.values.isModifiable()) {
                message.values = ProtobufList<Any?>().also { it.addAll(message.values) }
            }
            message.values.add(value)
            return this
        }
    }

    companion object {
        @JvmField
        val defaultInstance: StringSelector = StringSelector()
        private val parser: MessageParser by lazy { DefaultInstanceParser(defaultInstance) }

        init {
            GeneratedMessageLite.registerDefaultInstance(StringSelector::class.java, defaultInstance)
        }

        @JvmStatic
        fun newBuilder(): Builder = defaultInstance.newBuilder() as Builder
    }
}
