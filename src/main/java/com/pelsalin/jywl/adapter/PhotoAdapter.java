/*
 * Binds a list of picture paths into rows. Remote URLs load as given, and other paths are prefixed
 * with the file host. Each picture except the last can optionally show a delete mark. The picture
 * list is the same one handed to the base class as items. Taps on the picture, its delete mark or
 * the row all reach the base class's item callback with the row position.
 */
package com.pelsalin.jywl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.adapter.base.CommonViewHolder;
import com.pelsalin.jywl.adapter.base.ViewBindingAdapter;
import com.pelsalin.jywl.finals.ApiUrls;
import com.pelsalin.jywl.utils.glideutil.GlideHelper;

import java.util.ArrayList;

public class PhotoAdapter extends ViewBindingAdapter{
    private ArrayList<String> pictures;
    /**
     * 0 hides every delete mark; any other value shows it on all but the last picture.
     */
    private Integer deleteMode = 0;

    public PhotoAdapter(Context context, ArrayList<String> objects, int layoutId) {
        super(context, objects, layoutId);
        this.pictures = objects;
    }

    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }


    @Override
    public void bindView(CommonViewHolder holder, Object item, int position) {
        String path = (String) item;
        ImageView picImg = holder.findView(R.id.iv_pic);
        ImageView ivDelete = holder.findView(R.id.delete_markView);  //删除标志

        // Only a path that starts with http counts as remote; anything else is treated as relative
        // to the file host.
        if (pictures.get(position).startsWith("http")) {
            GlideHelper.loadCenterCrop(context, picImg
                    , pictures.get(position),R.mipmap.picture_add);
        }else {
            GlideHelper.loadCenterCrop(context, picImg
                    , ApiUrls.getFileHost(4)+pictures.get(position),R.mipmap.picture_add);
        }

        if(this.deleteMode!=0){              //显示删除按钮
            // E.g. with three pictures in delete mode, positions 0 and 1 show the mark and
            // position 2 does not.
            if(position==pictures.size()-1){          //最后一个 不能删除
                ivDelete.setVisibility(View.GONE);
            }else {          //显示 删除按钮
                ivDelete.setVisibility(View.VISIBLE);
            }
        }else {
            ivDelete.setVisibility(View.GONE);
        }


        picImg.setOnClickListener(new PhotoClickListener(this,position));
        ivDelete.setOnClickListener(new DeleteClickListener(this,position));
        holder.findView(R.id.ll_item).setOnClickListener(new ItemClickListener(this,position));
    }

    public Integer getDeleteMode(){
        return  this.deleteMode;
    }

    public void setDeleteMode(Integer deleteMode){
        this.deleteMode = deleteMode;
    }
}
