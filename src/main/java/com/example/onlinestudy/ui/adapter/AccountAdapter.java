/*
 * Binds OrgAccount rows into item_account views; storing the items and handling the footer row are
 * left to BaseRecyclerAdapter, which calls the two methods here only for item rows. Each bound row
 * keeps its account as the view tag.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.OrgAccount;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * The accounts handed out by an organization: account number, user name and password per row.
 */
public class AccountAdapter extends BaseRecyclerAdapter<OrgAccount> {
    protected Context context;

    public AccountAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false);
        // Applies the autolayout library's sizing to the new row before the holder looks up its
        // views.
        AutoUtils.autoSize(view);
        return new AccountHolder(view);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The base adapter sends footer rows elsewhere, so this holder always comes from
        // onCreateItemHolder.
        AccountHolder holder = (AccountHolder) viewHolder;
        OrgAccount account = getItem(position);
        // Each value follows a fixed label; a null value prints as the word null, because of
        // string concatenation.
        holder.userNo.setText("账号：" + account.getUserNo());
        holder.userName.setText("用户名：" + account.getUserName());
        holder.password.setText("密码：" + account.getUserPwd());
        // The tag lets any code holding the row view read the account bound to it.
        holder.itemView.setTag(account);
    }

    public static class AccountHolder extends RecyclerView.ViewHolder {
        public TextView userNo;
        public TextView userName;
        public TextView password;

        public AccountHolder(View itemView) {
            super(itemView);
            userNo = (TextView) itemView.findViewById(R.id.tv_account_no);
            userName = (TextView) itemView.findViewById(R.id.tv_account_name);
            password = (TextView) itemView.findViewById(R.id.tv_account_pwd);
        }
    }
}
