/*
 * Shows a row of image cells backed by a list of placeholder strings. The constructor pads the
 * caller's list with six entries. Each cell shows a default background unless setTypeModels has
 * supplied a Typemodel at that position, whose icon then replaces it. convert never reads the
 * string values.
 */
package com.app.adapter;

import com.qualania.R;
import com.qualania.entity.Typemodel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts empty, so until setTypeModels is called every cell shows the default background.
     */
    private ArrayList<Typemodel> typeModels = new ArrayList<>();

    /**
     * Appends six entries to the list the caller passed in, so that same list object grows by six
     * and the adapter has six more cells.
     */
    public PicAdapter(List<String> data) {
        super(R.layout.item_yy, data);
        data.add("1");
        data.add("1");
        data.add("1");
        data.add("1");
        data.add("1");
        data.add("1");
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The default is set first because recycled holders keep their previous image. For
        // example, with three models, positions 0 to 2 show model icons and positions 3 to 5 show
        // item_bg.
        helper.setImageResource(R.id.pic, R.mipmap.item_bg);
        if (helper.getAdapterPosition() < typeModels.size()) {
            helper.setImageResource(R.id.pic, typeModels.get(helper.getAdapterPosition()).getIcid());
        }
    }

    /**
     * Only the reference is stored and no change is signalled, so cells that are already bound
     * keep their old images until they are bound again.
     */
    public void setTypeModels(ArrayList<Typemodel> typeModels) {
        this.typeModels = typeModels;
    }
}
