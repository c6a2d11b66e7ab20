/*
 * On a successful Firestore query, replaces the fragment's blogItems with the snapshot's documents
 * and hands that list to the adapter. Clearing first means a repeated load does not duplicate
 * posts.
 */
package listeners;

import com.android.heartbeat.fragments.ExploreFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

/** Puts each loaded post's fields into the fragment's list and shows them. */
public class BlogLoadedListener implements OnSuccessListener<QuerySnapshot> {
    private final ExploreFragment fragment;

    public BlogLoadedListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(QuerySnapshot snapshot) {
        fragment.blogItems.clear();
        fragment.blogItems.addAll(snapshot.getDocuments());
        fragment.adapter.setPosts(fragment.blogItems);
    }
}
