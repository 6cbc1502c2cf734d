/*
 * The work runs once, in the static initializer that executes when the class is initialized. It
 * sets initialValue to 0, then calls DocLinks.forCode with a fixed series of code strings in
 * ascending order. Some results are appended to StringBuilders that start with Chinese diagnostic
 * texts. Nothing keeps the builders or the links, so the only lasting effects are initialValue and
 * whatever forCode does itself.
 */
package app.analytics2;

import app.docs.DocLinks;

/**
 * Builds the diagnostic messages and resolves their help links when the class is loaded;
 * the results are not kept.
 */
public abstract class EventMessages {
  public static final int initialValue;

  static {
    // If any later forCode call throws, class initialization fails and this value can never be
    // read.
    initialValue = 0;
    DocLinks.forCode("66946");
    // The 66946 texts cover event IDs and attribute maps: reserved-word clashes, null, empty or
    // over-128-character IDs, empty maps, illegal keys, null values, and string values over 256
    // characters. In each text, a | separates the problem from its rule.
    new StringBuilder("事件ID和保留字冲突|onEvent接口传入的事件ID不能和保留字冲突。详见问题链接 ")
        .append(DocLinks.forCode("66946"));
    DocLinks.forCode("66946");
    DocLinks.forCode("66946");
    new StringBuilder("事件属性集合map中key值和保留字冲突|事件属性集合map中key值不能和保留字冲突。详见问题链接 ")
        .append(DocLinks.forCode("66946"));
    new StringBuilder("事件ID为null或者长度超过限制|事件ID不能为null、空串，且长度不能超过128个字符。详见问题链接 ")
        .append(DocLinks.forCode("66946"));
    new StringBuilder("事件属性集合参数为空或者事件属性集合map没有加入K-V值|事件属性集合参数map必须添加K-V值。详见问题链接 ")
        .append(DocLinks.forCode("66946"));
    new StringBuilder("事件属性集合map中key非法|事件属性集合参数map中key不能为非法的。详见问题链接 ")
        .append(DocLinks.forCode("66946"));
    new StringBuilder("事件属性集合map中value为null|事件属性集合参数map中value不能为null。详见问题链接 ")
        .append(DocLinks.forCode("66946"));
    new StringBuilder("事件属性集合map中value长度超过限制|事件属性集合参数map中value如果为字符串时，其长度不能超过256个字符。详见问题链接 ")
        .append(DocLinks.forCode("66946"));
    DocLinks.forCode("66946");
    DocLinks.forCode("66946");
    DocLinks.forCode("66946");
    // Codes 66948, 66951 and 66971 are only looked up, with no message text.
    DocLinks.forCode("66948");
    DocLinks.forCode("66948");
    DocLinks.forCode("66948");
    DocLinks.forCode("66948");
    DocLinks.forCode("66948");
    DocLinks.forCode("66948");
    DocLinks.forCode("66951");
    DocLinks.forCode("66951");
    DocLinks.forCode("66951");
    DocLinks.forCode("66971");
    DocLinks.forCode("66971");
    DocLinks.forCode("66971");
    DocLinks.forCode("66975");
    DocLinks.forCode("66975");
    // For 66975, @ stands for the page, and the texts require onPageStart then onPageEnd, called
    // in matched pairs.
    new StringBuilder("对于页面@，onPageStart和onPageEnd调用对的参数不一致。|对于同一个页面，请先调用onPageStart，再调用onPageEnd。详见链接 ")
        .append(DocLinks.forCode("66975"));
    DocLinks.forCode("66975");
    new StringBuilder("对于页面@，请检查是否遗漏onPageStart接口调用。|对于任意一个页面，必须依序成对调用onPageStart以及onPageEnd，不能有遗漏。详见链接 ")
        .append(DocLinks.forCode("66975"));
    // The 66976 texts name the current send strategy: at launch, by interval, integration test
    // (which needs debug mode), or near real-time, with @ as the interval in seconds.
    new StringBuilder("当前发送策略为：启动时发送。详见链接 ")
        .append(DocLinks.forCode("66976"));
    new StringBuilder("当前发送策略为: 间隔发送。间隔时间为：@秒。详见链接 ")
        .append(DocLinks.forCode("66976"));
    new StringBuilder("当前发送策略为: 集成测试。但是SDK未切换到调试模式，所以后台设置未生效。|如想切换到集成测试发送策略，请调用UMConfigure.setLogEnabled(true)将SDK切换到调试模式。详见链接 ")
        .append(DocLinks.forCode("66976"));
    new StringBuilder("当前发送策略为：集成测试。详见链接 ")
        .append(DocLinks.forCode("66976"));
    new StringBuilder("当前发送策略为: 准实时发送。间隔时间为：@秒。详见链接 ")
        .append(DocLinks.forCode("66976"));
    // From 66978 through 67322, the links are resolved and then dropped.
    DocLinks.forCode("66978");
    DocLinks.forCode("66978");
    DocLinks.forCode("67310");
    DocLinks.forCode("67310");
    DocLinks.forCode("67310");
    DocLinks.forCode("67310");
    DocLinks.forCode("67310");
    DocLinks.forCode("67310");
    DocLinks.forCode("67310");
    DocLinks.forCode("67310");
    DocLinks.forCode("67310");
    DocLinks.forCode("67310");
    DocLinks.forCode("67310");
    DocLinks.forCode("67311");
    DocLinks.forCode("67311");
    DocLinks.forCode("67312");
    DocLinks.forCode("67312");
    DocLinks.forCode("67313");
    DocLinks.forCode("67316");
    DocLinks.forCode("67318");
    DocLinks.forCode("67318");
    DocLinks.forCode("67319");
    DocLinks.forCode("67319");
    DocLinks.forCode("67320");
    DocLinks.forCode("67320");
    DocLinks.forCode("67321");
    DocLinks.forCode("67322");
  }

}
