package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.tower.heartbeat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Explore list: each post's image, title and text, the image loaded by the image fetcher.
 */
public class BlogListController {
    public final RecyclerView.Adapter<Row> recyclerAdapter = new PostAdapter();
    private final RequestManager imageFetcher;
    private final List<Map<String, Object>> posts = new ArrayList<>();

    public BlogListController(RecyclerView recyclerView, int mode, RequestManager imageFetcher) {
        this.imageFetcher = imageFetcher;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    public void setPosts(List<Map<String, Object>> newPosts) {
        posts.clear();
        posts.addAll(newPosts);
        recyclerAdapter.notifyDataSetChanged();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title, text;

        Row(View view) {
            super(view);
            image = view.findViewById(R.id.blogImage);
            title = view.findViewById(R.id.blogTitle);
            text = view.findViewById(R.id.blogText);
        }
    }

    private final class PostAdapter extends RecyclerView.Adapter<Row> {
        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog, parent, false));
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            Map<String, Object> post = posts.get(position);
            row.title.setText(String.valueOf(post.get("title")));
            row.text.setText(String.valueOf(post.get("text")));
            imageFetcher.load(post.get("image")).into(row.image);
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }
    }
}
