/*
 * Adapts a list of ItemObject entries to grid cells. It inflates grid_item only when no view is
 * recycled and caches the cell's two child views in a ViewHolder kept as the view's tag. getView
 * sets the caption from the item's name. It resolves the item's image name to a drawable id at run
 * time and hands that id to Glide for loading.
 */
package reca.cra.niger.e_extension;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Backs the news grid: each cell shows the item's drawable, looked up by name, and its caption.
 */
public class CustomAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    List<ItemObject> itemList;

    public CustomAdapter(Context context, List<ItemObject> itemList) {
        mContext = context;
        this.itemList = itemList;
        inflater = LayoutInflater.from(mContext);
    }

    public class ViewHolder{
        TextView mCaptionTv;
        ImageView mPictureIv;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout_* attributes on grid_item's root are not
            // applied.
            view = inflater.inflate(R.layout.grid_item, null);
            holder.mPictureIv=view.findViewById(R.id.picture);
            holder.mCaptionTv=view.findViewById(R.id.caption);
            view.setTag(holder);
        }else {
            // A recycled view already carries its holder, so no findViewById lookup is repeated.
            holder = (ViewHolder) view.getTag();
        }
        ItemObject item = itemList.get(position);
        holder.mCaptionTv.setText(item.getName());
        // getIdentifier returns 0 when no drawable has that name, and 0 is then the id passed to
        // Glide.
        int imageResourceId = mContext.getResources().getIdentifier(item.getImageResource(), "drawable", mContext.getPackageName());
        Glide.with(mContext).load(imageResourceId).into(holder.mPictureIv);
        return view;
    }
}
