/*
 * Lets the user pick tags, shown as labels, from a server list of up to 100 tags. loadTags fetches
 * them; typing in the search box filters them through filterTags, which also adds an exactly
 * matching tag as a label. Tags passed in the "tags" extra start out selected. selectedTags,
 * labelView and the visibility of labelLayout are kept in step: every place that adds a label also
 * adds a Tag and shows the panel. Done returns selectedTags in the "result" extra.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.model.Tag;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.widget.AutoLabelUI;
import com.example.onlinestudy.widget.Label;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AddLableActivity extends BaseToolBarActivity {
	private static final String TAG = "AddLableActivity";
	View labelLayout;
	AutoLabelUI labelView;
	private EditText searchInput;
	private RecyclerView suggestionList;
	TagAdapter suggestionAdapter;
	/**
	 * The full tag list. It stays null until set from outside this class, and filterTags treats
	 * null or empty as no suggestions.
	 */
	List<Tag> allTags;
	/**
	 * Created in setupListeners, so it is null before that call. It holds intent tags, auto-added
	 * exact matches and whatever the listeners add.
	 */
	ArrayList<Tag> selectedTags;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_lable);
		Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		setTitle(getString(R.string.add_label));

		// These three calls must stay in this order. initViews assigns the views, setupListeners
		// creates selectedTags, and readIntentTags then appends to it.
		initViews();
		setupListeners();
		readIntentTags();
	}

	/**
	 * A missing extra leaves nothing selected. Unlike filterTags, this loop does not check
	 * existing labels, so a value repeated in the extra gives two labels and two Tags.
	 */
	private void readIntentTags() {
		// Empty entries are skipped. Both the label and the stored keyword have all whitespace
		// removed: "a b" shows and stores "ab".
		String[] values = getIntent().getStringArrayExtra("tags");
		if (values != null && values.length > 0) {
			for (String tag : values) {
				if (!TextUtils.isEmpty(tag)) {
					labelView.addLabel(tag.replaceAll("\\s*", ""));
					Tag tg = new Tag();
					tg.setKeywords(tag.replaceAll("\\s*", ""));
					selectedTags.add(tg);
					// The label panel appears as soon as at least one label has been added.
					labelLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	private void initViews() {
		labelLayout = findViewById(R.id.layout_choose_label);
		labelView = (AutoLabelUI) findViewById(R.id.label_choose);
		searchInput = (EditText) findViewById(R.id.ed_label);
		searchInput.setOnEditorActionListener(new LabelEditorActionListener(this));
		suggestionList = (RecyclerView) findViewById(R.id.recyclerview_label);
		// The adapter is only created here; setupListeners attaches it to the list and sets its
		// listener.
		suggestionAdapter = new TagAdapter(this);
	}

	private void setupListeners() {
		selectedTags = new ArrayList<>();
		suggestionList.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
		suggestionList.setLayoutManager(new LinearLayoutManager(this));
		suggestionList.setAdapter(suggestionAdapter);
		// The select listener and the watchers below each receive this activity and act on its
		// shared fields.
		suggestionAdapter.setListener(new AddLabelSelectListener(this));

		loadTags();

		searchInput.addTextChangedListener(new LabelTextWatcher(this));
		// One listener runs when the last label is removed and another on each removal, so
		// labelLayout and selectedTags can follow labelView.
		labelView.setOnLabelsEmptyListener(new AddLabelHideListener(this));
		labelView.setOnRemoveLabelListener(new AddLabelDeleteListener(this));
	}

	/**
	 * Shows a loading dialog and requests page 1 with page size 100, so at most 100 tags are
	 * offered. Both values are sent as strings.
	 */
	void loadTags() {
		LoadingDialog.show(this);
		ParamsMap params = new ParamsMap();
		params.put("page_index", "1");
		params.put("page_size", "100");
		OnlineStudyApi.listTags(this, "/api/GetTagList", params, new AddLabelCallback(this));
	}

	/**
	 * Exact match: label "javascript" does not count as containing "java". Null or empty labels
	 * give false.
	 */
	final boolean containsLabel(List<Label> labels, String text) {
		if (labels == null || labels.isEmpty()) {
			return false;
		}
		for (Label label : labels) {
			if (label.getText().toString().equals(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Substring match that is case-sensitive. With tags "java", "javascript" and "python" and
	 * keyword "java", it returns the first two. Because "java" is an exact match not yet among the
	 * labels, it is also added as a label and to selectedTags. An empty keyword returns every tag,
	 * since every string contains "".
	 */
	final List<Tag> filterTags(String keyword) {
		List<Tag> filtedTags = new ArrayList<>();
		if (allTags == null || allTags.size() <= 0) {
			return filtedTags;
		}
		for (Tag tag : allTags) {
			if (tag.getKeywords().contains(keyword)) {
				filtedTags.add(tag);
			}
			// The containsLabel check keeps repeated keystrokes from adding the same exact match
			// again.
			if (tag.getKeywords().equals(keyword) && !containsLabel(
					labelView.getLabels(), tag.getKeywords())) {
				labelView.addLabel(tag.getKeywords());
				selectedTags.add(tag);
				labelLayout.setVisibility(View.VISIBLE);
			}
		}
		return filtedTags;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu_done, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.lable_done:
				handleDone();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void handleDone() {
		Intent intent = new Intent();
		// The whole list is returned, including preselected tags and auto-added matches. The
		// caller must check for the result code 538313766, not RESULT_OK.
		intent.putExtra("result", selectedTags);
		setResult(538313766, intent);
		// The keyboard is hidden before finish so it does not stay open over the previous screen.
		SystemUtil.hideKeyboard(this);
		finish();
	}

	/**
	 * Adapter for the suggestion rows. Each row shows a tag's keywords and reports a tap through
	 * AddLabelTagClickListener.
	 */
	public class TagAdapter extends RecyclerView.Adapter {
		protected Context context;
		private List<Tag> tags;
		OnTagSelectedListener listener;

		public TagAdapter(Context context) {
			this.context = context;
			tags = new ArrayList<>();
		}

		public void setListener(OnTagSelectedListener listener) {
			this.listener = listener;
		}

		@Override
		public int getItemCount() {
			return tags.size();
		}

		/**
		 * A null list keeps the current one but still notifies. A non-null list is stored by
		 * reference, so a later clear() also empties the caller's list.
		 */
		public void setTags(List<Tag> tags) {
			if (tags != null) {
				this.tags = tags;
			}
			notifyDataSetChanged();
		}

		public void clear() {
			tags.clear();
			notifyDataSetChanged();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createHolder(parent, viewType);
		}

		/**
		 * Each row inflates item_label without attaching it to the parent, and AutoUtils.autoSize
		 * is applied before it is wrapped in a holder.
		 */
		public TagViewHolder createHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_label, parent, false);
			AutoUtils.autoSize(v);
			return new TagViewHolder(v);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindHolder((TagViewHolder) holder, position);
		}

		/**
		 * A fresh click listener is made on every bind, holding this adapter and the Tag at that
		 * position. The Tag is also stored on itemView.
		 */
		public void bindHolder(TagViewHolder holder, int position) {
			final Tag tag = tags.get(position);
			holder.label.setText(tag.getKeywords());
			holder.label.setOnClickListener(new AddLabelTagClickListener(this, tag));
			holder.itemView.setTag(tag);
		}

		public class TagViewHolder extends RecyclerView.ViewHolder {
			public TextView label;


			public TagViewHolder(View itemView) {
				super(itemView);
				label = (TextView) itemView.findViewById(R.id.tv_lable);
			}

		}
	}

	/**
	 * Callback for a tag picked from the suggestion list.
	 */
	public interface OnTagSelectedListener {
		void onTagSelected(Tag tag);
	}

}
