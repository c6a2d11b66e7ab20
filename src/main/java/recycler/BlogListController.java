/*
 * Shows a list of JSON posts in a RecyclerView, with one inflated item_blog row per post holding
 * its title, text and image. setPosts swaps in a new list and tells the adapter, and
 * onBindViewHolder then reads the post at each row's position and hands its image address to the
 * injected Glide RequestManager. The constructor only gives the view a vertical
 * LinearLayoutManager and does not attach recyclerAdapter.
 */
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

import org.json.JSONObject;

/** The Explore list: each post's image, title and text; the image fetcher loads the image. */
public class BlogListController {
    private final RequestManager imageFetcher;
    /**
     * Starts empty, so getItemCount is 0 before the first setPosts.
     */
    private List<JSONObject> posts = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> recyclerAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass;
            // attachToRoot is false because the RecyclerView adds the row itself.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder row, int position) {
            JSONObject post = posts.get(position);
            View view = row.itemView;
            ((TextView) view.findViewById(R.id.blogTitle)).setText(post.optString("title"));
            ((TextView) view.findViewById(R.id.blogText)).setText(post.optString("text"));
            // optString gives an empty string for a missing title or text, but here null is the
            // fallback, so a post without an image loads null into the row's ImageView.
            imageFetcher.load(post.optString("image", null)).into((ImageView) view.findViewById(R.id.blogImage));
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }
    };

    public BlogListController(RecyclerView recyclerView, int mode, RequestManager imageFetcher) {
        this.imageFetcher = imageFetcher;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    public void setPosts(List<JSONObject> posts) {
        // Keeps the given list itself, not a copy; notifyDataSetChanged then rebinds every visible
        // row.
        this.posts = posts;
        recyclerAdapter.notifyDataSetChanged();
    }
}
