/*
 * Shows Model rows with a title, a comma-joined matiere line and a Glide-loaded icon, and opens a
 * detail fragment for certain titles. modellist is the caller's own list and is what the list
 * displays. arrayList is a copy taken at construction, and filter rebuilds modellist from it, so
 * filtering edits the caller's list in place. A click reads modellist by the row's position at
 * click time, not when the row was bound.
 */
package reca.cra.niger.e_extension;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    /**
     * The same List object the caller passed in; filter clears and refills it.
     */
    List<Model> modellist;
    /**
     * Snapshot of every model at construction. Changes made to the caller's list after that are
     * not seen by filter.
     */
    ArrayList<Model> arrayList;

    public ListViewAdapter(Context context,List<Model> modellist) {
        mContext = context;
        this.modellist = modellist;
        inflater = LayoutInflater.from(mContext);
        this.arrayList = new ArrayList<Model>();
        this.arrayList.addAll(modellist);
    }

    /**
     * Cached child views of one row, plus the Glide target currently loading its icon so that a
     * reused row can cancel that load.
     */
    public class ViewHolder{
        TextView mTitleTv,mDescTv;
        ImageView mIconIv;
        CustomTarget<Bitmap> mIconTarget;
    }

    @Override
    public int getCount() {
        // Counts the filtered list, not the snapshot.
        return modellist.size();
    }

    @Override
    public Object getItem(int i) {
        return modellist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        final View result;
        // A null view means there is no row to reuse. Otherwise the holder stored with setTag is
        // taken back from the view.
        if (view == null) {
            holder = new ViewHolder();
            result= inflater.inflate(R.layout.row, null);

            holder.mTitleTv=result.findViewById(R.id.mainTitle);
            holder.mDescTv=result.findViewById(R.id.mainDesc);
            holder.mIconIv=result.findViewById(R.id.mainIcon);
            result.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
            result=view;
        }
        holder.mTitleTv.setText(modellist.get(position).getTitle());
        // Joined with "," and no spaces, so ["a", "b"] shows "a,b" and an empty list shows an
        // empty text.
        List<String> matiere=modellist.get(position).getMatiere();
        String m= "";
        for (int i=0;i<matiere.size();i++){
            if(i==0){
                m+=matiere.get(i);
            }else{
                m+=","+matiere.get(i);
            }

        }
        holder.mDescTv.setText(m);

        // A recycled row drops the icon load of its earlier item first.
        Glide.with(mContext).clear(holder.mIconTarget);
        // The new target is stored so that the next reuse of this row can clear it.
        holder.mIconTarget = Glide.with(mContext)
                .asBitmap()
                .load(modellist.get(position).getIcon())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        holder.mIconIv.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Drops the old bitmap on clear; the placeholder may be null, which leaves
                        // the view empty.
                        holder.mIconIv.setImageDrawable(placeholder);
                    }
                });

        // Title checks are exact, case-sensitive string matches. A title matching none of the
        // strings does nothing. After a filter, the click goes to whatever model now sits at this
        // position.
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(modellist.get(position).getTitle().equals("Cocktail de feuilles de neem")){

                    showFragment(new CocktailFragment());
                }
                if(modellist.get(position).getTitle().equals("Solution aqueuse de graines de neem")){

                    showFragment(new SolutionGrainesneemFragment());
                }
                if(modellist.get(position).getTitle().equals("Catalogue de chou")){

                    showFragment(new CataloguechouFragment());
                }
                if(modellist.get(position).getTitle().equals("Conseiller en maraîchage / des cas pratiques (1)")){

                    showFragment(new ConseilFragment());
                }
                if(modellist.get(position).getTitle().equals("Gestion des résidus de culture")){

                    showFragment(new ConseilFragment1());
                }
                if(modellist.get(position).getTitle().equals("Attaques sur tomates")){

                    showFragment(new ConseilFragment2());
                }
                if(modellist.get(position).getTitle().equals("Nouvelle maladie sur les agrumes au  Niger")){

                    showFragment(new AlerteAgrumeFragment());
                }
            }
        });
        return result;

    }
    /**
     * mContext must be an AppCompatActivity, or the cast throws ClassCastException. The fragment
     * is added over R.id.content rather than replacing it, and the back stack entry lets Back
     * remove it.
     */
    private void showFragment(Fragment fragment) {
        ((AppCompatActivity)mContext).getSupportFragmentManager().beginTransaction()
                .add(R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    // Keeps the models whose matiere contains the search text
    public void filter(String charText) {
        // Both sides are lowercased with the default locale, so "NEEM" matches "neem". Empty text
        // restores every model in snapshot order.
        charText = charText.toLowerCase(Locale.getDefault());
        modellist.clear();
        if (charText.length() == 0) {
            modellist.addAll(arrayList);
        }
        else
        {
            for (Model wp : arrayList)
            {
                // The break stops at the first match, so a model with several matching matiere
                // entries is added only once.
                for (String v : wp.getMatiere()) {
                    if (v.toLowerCase(Locale.getDefault()).contains(charText)) {
                        modellist.add(wp);
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }
}
