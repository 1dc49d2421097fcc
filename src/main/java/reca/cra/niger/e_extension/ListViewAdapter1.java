/*
 * Lists questions held in the static QuestionsFragment.questionsArrayList, showing date, place,
 * question and answer in each row, and filters that shared list in place. The constructor copies
 * the list as it is at that moment, and filter rebuilds the shared list from that copy. The
 * adapter therefore has to be created after the shared list is filled. Any other code reading
 * questionsArrayList sees the filtered contents.
 */
package reca.cra.niger.e_extension;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class ListViewAdapter1 extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    /**
     * Copy of the shared list taken at construction, used by filter as the full set to restore or
     * search.
     */
    private ArrayList<Question> arraylist;

    public ListViewAdapter1(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<Question>();
        this.arraylist.addAll(QuestionsFragment.questionsArrayList);
    }

    public class ViewHolder{
        TextView quest,rre,expert;
    }

    @Override
    public int getCount() {
        // Reads the shared static list on every call, so the count follows both filter and any
        // outside change to that list.
        return QuestionsFragment.questionsArrayList.size();
    }

    @Override
    public Question getItem(int i) {
        return QuestionsFragment.questionsArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        final View result;
        if (view == null) {
            holder = new ViewHolder();
            result= inflater.inflate(R.layout.item_layout, null);
            // Padding is set only on newly inflated rows; recycled rows keep it from their first
            // inflation.
            result.setPadding(0, 10, 0, 10);
            holder.quest=result.findViewById(R.id.quest);
            holder.rre=result.findViewById(R.id.rre);
            holder.expert=result.findViewById(R.id.expert);

            result.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
            result=view;
        }
        Question item=QuestionsFragment.questionsArrayList.get(position);
        // For example, a date "12/03" and place "Niamey" give the prefix "12/03 Niamey", followed
        // by " Question : " and the question text.
        String postedOn=item.getDateq()+" "+item.getLocaliteq();
        String titre=postedOn+" Question : "+item.getQuestionq();
        String body=" Réponse : "+item.getReponseq();
        holder.quest.setText(titre);
        holder.rre.setText(body);
        // The expert field is always blanked here, even for a question that has an expert value.
        holder.expert.setText("");

        return result;
    }

    /**
     * With non-empty text, questions whose answer is null are dropped. The match covers date,
     * place, question and answer, and also the expert field when it is set. Empty text restores
     * the full copy.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        QuestionsFragment.questionsArrayList.clear();
        if (charText.length() == 0) {
            QuestionsFragment.questionsArrayList.addAll(arraylist);

        } else {
            for (Question wp : arraylist) {
                if(wp.getReponseq()!=null && wp.getExpertq()==null){
                    if (wp.getDateq().toLowerCase(Locale.getDefault()).contains(charText)
                            ||wp.getLocaliteq().toLowerCase(Locale.getDefault()).contains(charText)
                            ||wp.getQuestionq().toLowerCase(Locale.getDefault()).contains(charText)
                            ||wp.getReponseq().toLowerCase(Locale.getDefault()).contains(charText)) {

                        QuestionsFragment.questionsArrayList.add(wp);
                    }
                }
                // Both conditions require a non-null answer and differ only in whether getExpertq
                // is null, so each question is added at most once.
                if(wp.getReponseq()!=null && wp.getExpertq()!=null){
                    if (wp.getDateq().toLowerCase(Locale.getDefault()).contains(charText)
                            ||wp.getLocaliteq().toLowerCase(Locale.getDefault()).contains(charText)
                            ||wp.getQuestionq().toLowerCase(Locale.getDefault()).contains(charText)
                            ||wp.getReponseq().toLowerCase(Locale.getDefault()).contains(charText)
                            ||wp.getExpertq().toLowerCase(Locale.getDefault()).contains(charText)) {

                        QuestionsFragment.questionsArrayList.add(wp);
                    }
                }
            }
        }
        // Tells the list to redraw from the refilled shared list.
        notifyDataSetChanged();
    }

}
