/*
 * Keeps shopping-cart selection state consistent across a two-level list of stores (ShopCart) and
 * their goods, and derives totals from it. Checkbox handlers call selectGroup or selectOne. These
 * change the shared list in place and return whether every store is now selected, so the caller
 * can update a select-all box. selectOrCancelAll sets every flag at once. deleteGoods, selectGoods
 * and getShoppingCount then read those flags. addOrReduceGoodsNum computes a new quantity that the
 * caller has to store back.
 */
package com.example.onlinestudy.model.holder;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.onlinestudy.model.ShopCart;
import com.example.onlinestudy.util.BigDecimalUtils;
import com.example.onlinestudy.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopCartBiz {
    /**
     * 类型--编辑
     */
    public static final int TYPE_EDIT = 2;

    /**
     * 类型--删除
     */
    public static final int TYPE_DEL = 1;

    /**
     * 全选或全不选
     */
    public static void selectOrCancelAll(List<ShopCart> goods, boolean isSelect) {
        for (int i = 0; i < goods.size(); i++) {
            goods.get(i).setIsGroupSelected(isSelect);
            for (int j = 0; j < goods.get(i).getGoods().size(); j++) {
                goods.get(i).getGoods().get(j).setIsChildSelected(isSelect);
            }
        }
    }

    /**
     * 从商品列表中删除选中的对象
     */
    public static void deleteGoods(List<ShopCart> goods) {
        // An Iterator is used so elements can be removed during traversal; calling remove on an
        // ArrayList inside a for-each loop would throw ConcurrentModificationException.
        Iterator<ShopCart> iterator = goods.iterator();
        while(iterator.hasNext()){
            ShopCart store = iterator.next();
            // A selected store is dropped together with all its goods; otherwise only its
            // individually selected goods are removed.
            if (store.isGroupSelected()) {
                iterator.remove();
            } else {
                Iterator<ShopCart.Goods> iteratorGoods = store.getGoods().iterator();
                while (iteratorGoods.hasNext()) {
                    ShopCart.Goods subGoods = iteratorGoods.next();
                    if (subGoods.isChildSelected()) {
                        iteratorGoods.remove();
                    }
                }
            }
        }
    }

    /**
     * 选择结算的产品
     *
     * @return 选中商品的ID列表
     */
    public static List<String> selectGoods(List<ShopCart> shopCartList) {
        List<String> listShopCarts = new ArrayList<>();
        for (ShopCart shopCart : shopCartList) {
            // 整个商店被选中时
            if (shopCart.isGroupSelected()) {
                // A selected store contributes every goods ID, whatever the child flags say.
                List<ShopCart.Goods> shopCartLists = shopCart.getGoods();
                for (ShopCart.Goods goods : shopCartLists) {
                    listShopCarts.add(goods.getID());
                }
            } else {
                List<ShopCart.Goods> shopCartLists = shopCart.getGoods();
                for (ShopCart.Goods goods : shopCartLists) {
                    if (goods.isChildSelected()) {
                        listShopCarts.add(goods.getID());
                    }
                }
            }
        }
        return listShopCarts;
    }

    /**
     * 判断是否选中全部
     *
     * @return 选中全部返回true，否则false
     */
    private static boolean isSelectAllGroup(List<ShopCart> shopCarts) {
        // Starts true, so an empty store list counts as fully selected; the loop stops at the
        // first unselected store.
        boolean isSelectAll = true;
        for(int i = 0; i < shopCarts.size(); i++){
            if(!shopCarts.get(i).isGroupSelected()){
                isSelectAll = false;
                break;
            }
        }
        return isSelectAll;
    }

    /**
     * 判断是否选中全部商品
     *
     * @return 选中全部返回true，否则false
     */
    private static boolean isSelectAllChild(List<ShopCart.Goods> goodses) {
        // Also true for an empty list; the loop ends at the first unselected goods.
        boolean isSelectAll = true;
        for(int i = 0; i < goodses.size(); i++){
            if(!goodses.get(i).isChildSelected()){
                isSelectAll = false;
                break;
            }

        }
        return isSelectAll;
    }

    /**
     * 选中一个Item
     */
    public static boolean selectOne(List<ShopCart> shopCarts, int groupPosition, int childPosition, boolean isChecked) {
        // groupPosition and childPosition must be valid indexes, or get throws
        // IndexOutOfBoundsException. After the child is set, the store's flag is recomputed:
        // unchecking one item clears it, and checking the last unchecked item sets it.
        shopCarts.get(groupPosition).getGoods().get(childPosition).setIsChildSelected(isChecked);
        boolean isSelectAllShop = isSelectAllChild(shopCarts.get(groupPosition).getGoods());
        shopCarts.get(groupPosition).setIsGroupSelected(isSelectAllShop);
        return isSelectAllGroup(shopCarts);
    }

    /**
     * 选中一个项目组
     */
    public static boolean selectGroup(List<ShopCart> shopCarts, int groupPosition, boolean isChecked) {
        // Gives the store and all of its goods the same flag, then reports whether every store is
        // now selected.
        shopCarts.get(groupPosition).setIsGroupSelected(isChecked);
        for(int i = 0; i < shopCarts.get(groupPosition).getGoods().size(); i++){
            shopCarts.get(groupPosition).getGoods().get(i).setIsChildSelected(isChecked);
        }
        return isSelectAllGroup(shopCarts);
    }

    /**
     * 设置CheckBox的选中状态
     */
    public static void checkItem(boolean isChecked, CheckBox checkBox) {
        checkBox.setChecked(isChecked);
    }

    /**
     * 获取购物车中选中的商品的数量以及总价
     *
     * @return String[0]为商品数量，String[1]为商品购买总价
     */
    public static String[] getShoppingCount(List<ShopCart> shopCarts) {
        // Only child flags are counted here, not store flags. Stores changed through selectGroup
        // or selectOne have their goods flagged to match.
        String[] shopCount = new String[2];
        String count = "0";
        String totalFee = "0";
        for (int i = 0; i < shopCarts.size(); i++) {
            for (int j = 0; j < shopCarts.get(i).getGoods().size(); j++) {
                if (shopCarts.get(i).getGoods().get(j).isChildSelected()) {
                    // Adds fee times count for each selected goods, passing both values as strings
                    // to BigDecimalUtils. For example, fee 12.5 and count 2 add the product of
                    // 12.5 and 2 to totalFee. count grows by one per selected line, not by
                    // quantity.
                    totalFee = BigDecimalUtils.add2(totalFee, BigDecimalUtils.multiply2(String.valueOf(shopCarts.get(i).getGoods().get(j).getFee()), String.valueOf(shopCarts.get(i).getGoods().get(j).getCount())));
                    count = BigDecimalUtils.add2(count, "1");
                }
            }
        }
        shopCount[0] = count;
        shopCount[1] = totalFee;
        return shopCount;
    }

    /**
     * 判断购物车中是否存在选中商品
     *
     * @return 等于0返回false，否则true
     */
    public static boolean hasSelectedGoods(List<ShopCart> shopCarts) {
        // Compares against the literal "0". count keeps its starting value only when no goods were
        // selected, because add2 runs once per selected goods.
        return !("0".equals(getShoppingCount(shopCarts)[0]));
    }

    /**
     * 增加或减少商品数量，返回新的数量，最小为1
     */
    public static int addOrReduceGoodsNum(boolean isAdd, ShopCart.Goods goods, final TextView tv_sub, final Context context) {
        // The goods object is not changed, so the caller has to store the returned value. For
        // example, count 3 with isAdd false returns 2, while count 1 shows a toast and returns 1.
        String number = String.valueOf(goods.getCount()).trim();
        if (isAdd) {
            number = String.valueOf(Integer.parseInt(number) + 1);
        } else {
            if (Integer.parseInt(number) > 1) {
                number = String.valueOf(Integer.parseInt(number) - 1);
            } else {
                ToastUtil.showToast("商品数量不能小于1！");
                number = "1";
            }
        }
        return Integer.parseInt(number);
    }

    /**
     * Update shop list
     *
     * @param shopCartList
     */
    public static void updateShopList(List<ShopCart> shopCartList) {
        if (shopCartList != null) {
            for (int i = 0; i < shopCartList.size(); i++) {
                ShopCart shopCart = shopCartList.get(i);
                if (shopCart != null) {
                    ArrayList<ShopCart.Goods> goodsList = shopCart.getGoods();

                    if (goodsList != null) {
                        for (int j = 0; j < goodsList.size(); j++) {
                            ShopCart.Goods freeGoods = goodsList.get(j);
                            if (freeGoods == null) {
                                continue;
                            }
                        }
                    }
                }
            }
        }
    }
}
