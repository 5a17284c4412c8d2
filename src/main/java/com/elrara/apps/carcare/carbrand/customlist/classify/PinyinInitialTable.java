package com.elrara.apps.carcare.carbrand.customlist.classify;

import java.util.HashMap;

/**
 * <pre>
 *     desc  : 拼音Table
 * </pre>
 */
public class PinyinInitialTable {

    /**
     * Declared before the static blocks so both maps exist when the blocks fill them. The value
     * for each letter is that letter's starting character.
     */
    private static HashMap<Character, Character> firstCharMap = new HashMap<Character, Character>();
    /**
     * For each letter this holds the starting character of the next letter that has one, so each
     * letter's pair spans its own start up to the next start. For example, A maps to 八, which is
     * B's start, and H maps to 讥, J's start, skipping I.
     */
    private static HashMap<Character, Character> secondCharMap = new HashMap<Character, Character>();

    /**
     * Returns a new array on each call, so callers may change it. It lists 22 letters and leaves
     * out E, I, U and V, although firstCharMap has an entry for E.
     */
    public static String[] getIndexLetters() {
        return new String[] { "A", "B", "C", "D", "F", "G", "H", "J", "K", "L", "M", "N", "O", "P",
                "Q",
                "R", "S", "T", "W", "X", "Y", "Z" };
    }

    static {

        // A 阿
        firstCharMap.put('A', '\u963f');
        // B 八
        firstCharMap.put('B', '\u516b');
        // C 嚓
        firstCharMap.put('C', '\u5693');
        // D 咑
        firstCharMap.put('D', '\u5491');
        // E 妸
        firstCharMap.put('E', '\u59b8');
        // F 发
        firstCharMap.put('F', '\u53d1');
        // G 旮
        firstCharMap.put('G', '\u65ee');
        // H 哈
        firstCharMap.put('H', '\u54c8');
        // I
        firstCharMap.put('I', null);
        // J 讥
        firstCharMap.put('J', '\u8ba5');
        // K 咔
        firstCharMap.put('K', '\u5494');
        // L 垃
        firstCharMap.put('L', '\u5783');
        // M 妈
        firstCharMap.put('M', '\u5988');
        // N 拏
        firstCharMap.put('N', '\u62cf');
        // O 噢
        firstCharMap.put('O', '\u5662');
        // P 妑
        firstCharMap.put('P', '\u5991');
        // Q 七
        firstCharMap.put('Q', '\u4e03');
        // R 呥
        firstCharMap.put('R', '\u5465');
        // S 仨
        firstCharMap.put('S', '\u4ee8');
        // T 他
        firstCharMap.put('T', '\u4ed6');
        // U
        firstCharMap.put('U', null);
        // V
        firstCharMap.put('V', null);
        // W 屲
        firstCharMap.put('W', '\u5c72');
        // X 夕
        firstCharMap.put('X', '\u5915');
        // Y 丫
        firstCharMap.put('Y', '\u4e2b');
        // Z 帀
        firstCharMap.put('Z', '\u5e00');

    }

    static {

        // A 八
        secondCharMap.put('A', '\u516b');
        // B 嚓
        secondCharMap.put('B', '\u5693');
        // C 咑
        secondCharMap.put('C', '\u5491');
        // D 妸
        secondCharMap.put('D', '\u59b8');
        // E 发
        secondCharMap.put('E', '\u53d1');
        // F 旮
        secondCharMap.put('F', '\u65ee');
        // G 哈
        secondCharMap.put('G', '\u54c8');
        // H 讥
        secondCharMap.put('H', '\u8ba5');
        // I
        secondCharMap.put('I', null);
        // J 咔
        secondCharMap.put('J', '\u5494');
        // K 垃
        secondCharMap.put('K', '\u5783');
        // L 妈
        secondCharMap.put('L', '\u5988');
        // M 拏
        secondCharMap.put('M', '\u62cf');
        // N 噢
        secondCharMap.put('N', '\u5662');
        // O 妑
        secondCharMap.put('O', '\u5991');
        // P 七
        secondCharMap.put('P', '\u4e03');
        // Q 呥
        secondCharMap.put('Q', '\u5465');
        // R 仨
        secondCharMap.put('R', '\u4ee8');
        // S 他
        secondCharMap.put('S', '\u4ed6');
        // T 屲
        secondCharMap.put('T', '\u5c72');
        // U
        secondCharMap.put('U', null);
        // V
        secondCharMap.put('V', null);
        // W 夕
        secondCharMap.put('W', '\u5915');
        // X 丫
        secondCharMap.put('X', '\u4e2b');
        // Y 帀
        secondCharMap.put('Y', '\u5e00');
        // Z 糳
        secondCharMap.put('Z', '\u7cf3');

    }

}
