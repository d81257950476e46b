package app.chat

/** The app's canned texts: greetings, replies, reminders and voice-sign samples. */
object Phrases {
    val openers = listOf("你好呀，可以认识一下吗？", "嗨，看到你在附近，想和你聊聊", "在吗？一起聊聊天吧")

    val greetingReplies = listOf("你好，很高兴认识你", "嗨，我也在附近哦", "你好呀，在忙什么呢？")

    val missYouMessages = listOf("好久没聊了，最近还好吗？", "有点想你了，在干嘛呢？")

    private val quotes = listOf("生活明朗，万物可爱", "愿你被这个世界温柔以待", "慢慢来，比较快")

    fun randomQuote(): String = quotes.random()
}
