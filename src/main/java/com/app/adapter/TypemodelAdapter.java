/*
 * Binds each Typemodel to a cell of the same item layout PicAdapter uses, showing only its icon
 * resource in the pic view; its other values are not displayed.
 */
package com.app.adapter;

import com.qualania.R;
import com.qualania.entity.Typemodel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TypemodelAdapter extends BaseQuickAdapter<Typemodel, BaseViewHolder> {

    public TypemodelAdapter(List<Typemodel> data) {
        super(R.layout.item_yy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Typemodel item) {
        helper.setImageResource(R.id.pic, item.getIcid());
    }
}
