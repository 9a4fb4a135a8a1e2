/*
 * RecyclerView adapter that builds category rows from two parallel arrays, one of names and one of
 * image resource ids. A click on a row starts SecondActivity through CategoryClickListener, which
 * is given the row's position.
 */
package d.a.a.a.a.books.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ncert.maths.class11.hindi.books.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public Context context;
    public String[] subjectNames;
    /**
     * Indexed by the same positions as subjectNames, so it must be at least as long.
     */
    public int[] subjectImages;

    public CategoryAdapter(Context context, String[] subjectName, int[] subjectImages) {
        this.context = context;
        this.subjectNames = subjectName;
        this.subjectImages = subjectImages;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.category_lay, parent, false);
        CategoryViewHolder subjectListViewHolder = new CategoryViewHolder(view);
        return subjectListViewHolder;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryViewHolder mHolder = holder;
        // The row count comes from subjectNames, so a shorter image array throws
        // ArrayIndexOutOfBoundsException here.
        mHolder.subjectImageView.setImageResource(subjectImages[position]);
        mHolder.subjectNameText.setText(subjectNames[position]);
        // The position is captured at bind time and decides which type the next screen receives.
        mHolder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return subjectNames.length;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView subjectNameText;
        public ImageView subjectImageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            subjectNameText = itemView.findViewById(R.id.subjectname);
            subjectImageView = itemView.findViewById(R.id.subjectimage);
        }
    }
}
