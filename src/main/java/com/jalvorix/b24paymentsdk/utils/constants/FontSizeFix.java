/*
 * Public, mutable float sizes shared by the SDK's amounts, toolbar, cards, buttons, transaction
 * labels and body text.
 */
package com.jalvorix.b24paymentsdk.utils.constants;

public class FontSizeFix {
    public static float AMOUNT_VALUE = 24F;
    public static float TOOLBAR_TITLE = 17F;
    public static float CARD_TITLE = 16F;
    public static float CARD_SUB_TITLE = 14F;
    public static float BUTTON_TEXT = 15F;
    public static float TRAN_TEXT = 13F;
    public static float TRAN_TYPE_TEXT = 12F;
    public static float CONTENT_TEXT = 14F;
}
