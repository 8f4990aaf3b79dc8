// Stand-in for the federated-analytics selector message LongSelector: the integers an attribute selects.
package unnamed

/**
 * Repeated longs; the builder copies a frozen list before appending.
 */
class LongSelector private constructor() : GeneratedMessageLite(), MessageLiteOrBuilder {
    /** The selected values, each a Long. */
    @JvmField
    var values: ProtobufList<Any?> = ProtobufList.EMPTY as ProtobufList<Any?>


    override fun a(method: Int, arg: Any?): Any? = when (method - 1) {
        0 -> 1.toByte()
        // Blank info here; generated protobuf-lite code names the values field.
        2 -> MessageInfoFactory(defaultInstance, "", arrayOfNulls<Any>(0))
        3 -> LongSelector()
        4 -> Builder()
        5 -> defaultInstance
        6 -> parser
        else -> throw NullPointerException()
    }

    class Builder internal constructor() : ProtoBuilder(defaultInstance) {
        fun addValues(value: Long): Builder {
            copyOnWrite()
            val message = instance as LongSelector
            if (!message.values.isModifiable()) {
                message.values = ProtobufList<Any?>().also { it.addAll(message.values) }
            }
            message.values.add(value)
            return this
        }
    }

    companion object {
        @JvmField
        val defaultInstance: LongSelector = LongSelector()
        private val parser: MessageParser by lazy { DefaultInstanceParser(defaultInstance) }

        init {
            GeneratedMessageLite.registerDefaultInstance(LongSelector::class.java, defaultInstance)
        }

        @JvmStatic
        fun newBuilder(): Builder = defaultInstance.newBuilder() as Builder
    }
}
