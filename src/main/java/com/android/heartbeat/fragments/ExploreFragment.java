/*
 * Shows blog entries from Firestore in a recycler list. onCreateView takes the default
 * FirebaseFirestore from the component registry, creating and caching it on first use, and sets a
 * BlogListController's adapter on the recycler. It then registers a snapshot listener on a
 * collection query, where each listener wraps the one before: SnapshotResultListener,
 * QueryEventListener, AsyncEventListener, QueryListener. The registration is queued on the query
 * client's work queue and registerTaskSource is completed with an ActiveRegistration.
 * BlogLoadedListener runs when the task of source, which the SnapshotResultListener holds,
 * succeeds.
 */
package com.android.heartbeat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.AppHandle;

import checks.Checks;

import client.ActiveRegistration;
import client.AsyncEventListener;
import client.ClientTask;
import client.CoreQuery;
import client.QueryClient;
import client.QueryListener;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import dispatch.DefaultExecutors;

import executor.CallbackExecutor;

import factory.ImageFetcherFactory;

import firestore.CollectionQuery;
import firestore.FirestoreRegistry;
import firestore.QueryEventListener;
import firestore.SnapshotResultListener;

import java.util.ArrayList;

import listeners.BlogLoadedListener;

import options.ListenOptions;

import recycler.BlogListController;

public class ExploreFragment extends Fragment
{
    public static final int INITIAL_INDEX = 0;
    /**
     * Instance shared through the registry under the key "(default)".
     */
    public FirebaseFirestore firestore;
    public RecyclerView blogRecycler;
    /**
     * Raw list, emptied before the query is set up.
     */
    public ArrayList blogItems;
    /**
     * Controller whose recyclerAdapter backs blogRecycler.
     */
    public BlogListController adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(com.tower.heartbeat.R.layout.fragment_explore, container, false);

        // Initialize Firestore
        AppHandle.initialize(requireContext());
        FirestoreRegistry registry = (FirestoreRegistry) AppHandle.getDefault().getComponent(FirestoreRegistry.class);
        Checks.requireNonNull(registry, "Firestore component is not present.");
        FirebaseFirestore defaultFirestore;
        // Lookup and insert happen under one lock on the registry, so concurrent callers get the
        // same instance instead of each creating their own.
        synchronized (registry) {
            defaultFirestore = (FirebaseFirestore) registry.instances.get("(default)");
            if (defaultFirestore == null) {
                // Built from the registry's context, app and providers only when no default
                // instance is cached yet.
                defaultFirestore = FirebaseFirestore.newInstance(registry.context, registry.app, registry.authProvider,
                        registry.appCheckProvider, registry.metadataProvider);
                registry.instances.put("(default)", defaultFirestore);
            }
        }
        firestore = defaultFirestore;

        blogRecycler = rootView.findViewById(com.tower.heartbeat.R.id.blog_recycler);
        blogItems = new ArrayList<>();
        // Stores the controller in adapter and sets its recyclerAdapter on the list in one
        // expression.
        blogRecycler.setAdapter((adapter = new BlogListController(blogRecycler, 3,
                ImageFetcherFactory.create(blogRecycler.getContext()))).recyclerAdapter);
        blogItems.clear();

        // Read documents from firestore
        CollectionQuery query = firestore.collection();
        query.validate();
        TaskCompletionSource source = new TaskCompletionSource<>();
        TaskCompletionSource registerTaskSource = new TaskCompletionSource<>();
        ListenOptions metadata = new ListenOptions();
        // Options for the listen: document and query changes are included and waitForSync is set.
        metadata.includeDocumentChanges = true;
        metadata.includeQueryChanges = true;
        metadata.waitForSync = true;
        CallbackExecutor eventListener = DefaultExecutors.DIRECT;

        // Gets both completion sources; the success listener below waits on the task of source.
        SnapshotResultListener listener = new SnapshotResultListener(source, registerTaskSource);
        query.validate();
        QueryEventListener firestoreCallback = new QueryEventListener(query, listener);
        // Wraps the query callback with the DIRECT executor.
        AsyncEventListener asyncEventListener = new AsyncEventListener(eventListener, firestoreCallback);

        QueryClient client = query.firestore.client;

        // Core query behind the collection reference.
        CoreQuery bridge = query.coreQuery;

        // Checked before the listener is built and queued on this client.
        client.checkActive();
        QueryListener firestoreListenerToBridge =
                new QueryListener(bridge, metadata, asyncEventListener);

        // Queues the listener registration on the client.
        ClientTask bridgeToListenerCall = new ClientTask(client,
                firestoreListenerToBridge,0);
        // Hands the registration task to the client's work queue.
        client.workQueue.enqueue(bridgeToListenerCall);

        // Registers firestoreListenerToBridge
        // to the TaskCompletionSource.
        registerTaskSource.setResult(new ActiveRegistration(query.firestore.client,firestoreListenerToBridge, asyncEventListener));

        // View blog contents on successful read.
        source.getTask().addOnSuccessListener(new BlogLoadedListener(this));

        // Returned without waiting for the query; blog contents reach the view through
        // BlogLoadedListener.
        return rootView;
    }
}
