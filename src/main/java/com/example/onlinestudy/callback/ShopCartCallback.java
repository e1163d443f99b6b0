package com.example.onlinestudy.callback;

import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.model.ShopCart;

import java.util.List;

/**
 * What the shop cart list tells its screen.
 */
public interface ShopCartCallback {
    /** Whether every item is now selected. */
    void setAllChecked(boolean isAllChecked);

    /** The cart after items were removed or bought. */
    void showShopCarts(List<ShopCart> carts);

    /** Number of selected lines and their total price, both decimal strings. */
    void onResult(String priceVolume, String priceTotal);

    /** A request the list started, with its tag, for the screen to keep track of. */
    void onError(ApiRequest apiRequest, String tag);
}
