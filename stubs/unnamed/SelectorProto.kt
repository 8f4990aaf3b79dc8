// Stand-in for the federated-analytics selector message SelectorProto: one attribute value, either strings or integers (a oneof).
package unnamed

class SelectorProto private constructor() : GeneratedMessageLite(), MessageLiteOrBuilder {
    /** 1 when [selector] holds a StringSelector, 2 for a LongSelector, 0 when unset. */
    @JvmField
    var selectorCase: Int = 0
    /**
     * Public and read directly; a generated message keeps its oneof private behind typed getters.
     */
    @JvmField
    var selector: Any? = null


    override fun a(method: Int, arg: Any?): Any? = when (method - 1) {
        0 -> 1.toByte()
        2 -> MessageInfoFactory(defaultInstance, "", arrayOfNulls<Any>(0))
        3 -> SelectorProto()
        4 -> Builder()
        5 -> defaultInstance
        6 -> parser
        else -> throw NullPointerException()
    }

    class Builder internal constructor() : ProtoBuilder(defaultInstance) {
        fun setStringSelector(value: StringSelector.Builder): Builder {
            copyOnWrite()
            val message = instance as SelectorProto
            message.selector = value.build()
            message.selectorCase = 1
            return this
        }

        fun setLongSelector(value: LongSelector.Builder): Builder {
            copyOnWrite()
            val message = instance as SelectorProto
            message.selector = value.build()
            message.selectorCase = 2
            return this
        }

        override fun build(): SelectorProto = super.build() as SelectorProto
    }

    companion object {
        @JvmField
        val defaultInstance: SelectorProto = SelectorProto()
        private val parser: MessageParser by lazy { DefaultInstanceParser(defaultInstance) }

        init {
            GeneratedMessageLite.registerDefaultInstance(SelectorProto::class.java, defaultInstance)
        }

        @JvmStatic
        fun newBuilder(): Builder = defaultInstance.newBuilder() as Builder
    }
}
