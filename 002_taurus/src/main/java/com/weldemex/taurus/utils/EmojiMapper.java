package com.weldemex.taurus.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps emoji codes such as [微笑] in a chat message to the emoji; other text stays as it is.
 */
public class EmojiMapper {
    /**
     * Linked, so codes are replaced in insertion order.
     */
    private static final Map<String, String> EMOJIS = new LinkedHashMap<>();

    static {
        EMOJIS.put("[微笑]", "\uD83D\uDE42");
        EMOJIS.put("[大笑]", "\uD83D\uDE04");
        EMOJIS.put("[哭]", "\uD83D\uDE2D");
        EMOJIS.put("[爱心]", "\u2764\uFE0F");
        EMOJIS.put("[点赞]", "\uD83D\uDC4D");
        EMOJIS.put("[鼓掌]", "\uD83D\uDC4F");
        EMOJIS.put("[玫瑰]", "\uD83C\uDF39");
    }

    /**
     * Replaces every occurrence of each code; text without codes comes back unchanged. A null msg
     * throws.
     */
    public static String getEmoji(String msg) {
        String result = msg;
        for (Map.Entry<String, String> emoji : EMOJIS.entrySet()) {
            result = result.replace(emoji.getKey(), emoji.getValue());
        }
        return result;
    }
}
