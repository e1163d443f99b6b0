package com.example.onlinestudy.base.api;

/**
 * 购买模式: the way an online product is bought, the buy type of its options and the meet_style
 * an order carries (1 直播, 2 点播, 3 直播+点播). Literature is bought whole, online.
 */
public enum PurchaseStyle {
    Live(1),
    Replay(2),
    LiveAndReplay(3),
    Literature(1);

    private final int style;

    PurchaseStyle(int style) {
        this.style = style;
    }

    public int style() {
        return style;
    }
}
