/*
 * Shows a searchable list of entries whose source depends on the "sender" extra: a remote reading
 * list split on '&', mp4 entries pulled from an asset text file, or a remote folder listing sorted
 * by date. onCreate fills itemsModeList before building CustomAdapter, and the adapter keeps that
 * same list object as its full data. Both the on-screen EditText and the action-bar SearchView
 * send their text to the adapter's filter, which narrows the visible rows by case-insensitive
 * substring match. Tapping a row picks a goto method by sender and, for gift-store items, by
 * keywords in the entry, and that method packs "subdir", "filename", "sender" or "url" extras into
 * an Intent for a viewer activity.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FtpListActivity extends AppCompatActivity {

    ArrayList<String> allfilesinftp;
    ListView ftpfilelist;
    boolean first = false;
    String sender;
    List<String> itemsModeList = new ArrayList<String>();
    CustomAdapter customAdapter;
    private static final int ACTIVITY_VIEWSAVED = 10;
    static String ftpmaindir = "";

    EditText etSeachBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitle("İngilizce Gramer Kitabım - Deniz Kaya");
        setContentView(R.layout.ftplist);
        allfilesinftp = new ArrayList<>();

        ftpfilelist = (ListView) findViewById(R.id.lvFtplist);
        etSeachBar = (EditText) findViewById(R.id.etSearchbar);
        etSeachBar.setFocusableInTouchMode(true);

        // The launching Intent must carry extras, and "sender" must be non-null because it is
        // compared here and again on every row tap.
        Bundle bundle = this.getIntent().getExtras();
        String urlfolder = bundle.getString("url");
        sender = bundle.getString("sender");

        etSeachBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-runs the filter with the whole current text; customAdapter is only
                // assigned further down in onCreate, before the user can type.
                customAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Picks the list source by sender; any sender not named here, such as quizcard,
        // giftstorecard or videoscard, gets the remote folder listing for urlfolder.
        if (sender.equalsIgnoreCase("readmecard")) {
            itemsModeList.addAll(getReadingListfromFtp());
        } else if (sender.equalsIgnoreCase("pagevideolist")) {
            itemsModeList.addAll(getVideolistfromthisfile(urlfolder));
            // finish() does not leave onCreate, so the adapter is still built on the empty list
            // before the activity closes.
            if (itemsModeList.size() == 0)
                this.finish();
        } else {
            // Replaces the list object instead of adding to it, which is safe only because the
            // adapter is created after this point.
            itemsModeList=utils.GetFileListFromFtpSortedByDate(this,urlfolder);
        }

        customAdapter = new CustomAdapter(itemsModeList, this);
        ftpfilelist.setAdapter(customAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops focus from the search field each time the activity returns to the foreground.
        etSeachBar.clearFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.searchView);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra, since filtering already ran on every change;
                // false leaves the default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Uses the same filter as the EditText, so whichever search field changed last
                // sets the visible rows.
                customAdapter.getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The search item's click is reported as handled here instead of being passed to the
        // superclass.
        if (item.getItemId() == R.id.searchView) {

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void gotoBitmapActivity(String folderpostfix, String fileName) {

        // Opens the image viewer only when a network is available; the path is fixed under
        // denizkaya/bonus, so a file a.png gives denizkaya/bonus/a.png.
        if (utils.isNetworkAvailable(this)) {
            Bundle bundlevoc306 = new Bundle();
            Intent intent = new Intent(this, BitmapActivity.class);
            bundlevoc306.putString("sender", "giftstore");
            bundlevoc306.putString("url", "denizkaya/bonus/" + fileName);
            intent.putExtras(bundlevoc306);
            this.startActivity(intent);
        } else
            Toast.makeText(this, "İnternet bağlantınızı kontrol edip tekrar deneyiniz.", Toast.LENGTH_SHORT).show();
    }

    private ArrayList<String> getReadingListfromFtp() {

        String result = utils.readfromftp("httpdocs/denizkaya/readinglist.txt");
        String patstr = "&";
        // The escaped pattern makes split treat '&' literally; "a&b&" gives [a, b] because split
        // drops trailing empty strings.
        String[] fields = result.split("\\" + patstr);
        return new ArrayList<String>(Arrays.asList(fields));
    }

    private void gotoHtmlActivity(String folderpostfix, String fileName) {

        Intent intent = new Intent(this, HtmlActivity.class);
        Bundle bundlevocab201 = new Bundle();
        bundlevocab201.putString("subdir", "bonus/" + fileName);
        bundlevocab201.putString("sender", "giftstore");
        intent.putExtras(bundlevocab201);
        this.startActivity(intent);
    }

    private void gotoGiftActivity(String url, String fileName) {
        Intent intent = new Intent(this, GiftTestActivity.class);
        Bundle bundlevocab201 = new Bundle();
        bundlevocab201.putString("url", url);
        bundlevocab201.putString("filename", fileName.trim());
        bundlevocab201.putString("sender", "giftstore");
        intent.putExtras(bundlevocab201);
        this.startActivity(intent);

    }

    private void gotoVideoActivity(String folderpostfix, String fileName) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        Bundle bundlevocab203 = new Bundle();
        bundlevocab203.putString("subdir", folderpostfix);
        bundlevocab203.putString("filename", fileName);
        intent.putExtras(bundlevocab203);
        this.startActivity(intent);
    }

    private void gotoBlankTestActivity(String folderpostfix, String fileName) {
        Bundle bundlevocab204 = new Bundle();
        Intent intent = new Intent(this, BlankTestActivity.class);
        bundlevocab204.putString("subdir", folderpostfix);
        bundlevocab204.putString("filename", fileName.trim());
        intent.putExtras(bundlevocab204);
        this.startActivity(intent);

    }

    private void gotoMistakesActivity(String folderpostfix, String fileName) {
        Bundle bundlevocab204 = new Bundle();
        Intent intent = new Intent(this, MistakesActivity.class);
        bundlevocab204.putString("subdir", folderpostfix);
        bundlevocab204.putString("filename", fileName.trim());
        bundlevocab204.putString("sender", "giftstore");
        intent.putExtras(bundlevocab204);
        this.startActivity(intent);

    }

    private void gotoPuzzleActivity(String folderpostfix, String fileName) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, PuzzleGameActivity.class);
        bundle.putString("subdir", folderpostfix);
        bundle.putString("filename", fileName.trim());
        bundle.putString("sender", "giftstore");
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    private void gotoReadmeActivity(String folderpostfix, String fileName) {
        Bundle bundlevocab204 = new Bundle();
        Intent intent = new Intent(this, ReaderEx.class);
        // The reading list passes "na", so its entries take this branch and must contain '*'. For
        // example, "tenses*present.ctx" gives subdir topics/tenses and filename present.ctx, while
        // an entry with no '*' makes fields3[1] throw.
        if (!folderpostfix.contains("bonus")) {
            // entries look like "topicdir*filename"
            String patstr = "\\*";
            String[] fields3 = fileName.split(patstr);
            bundlevocab204.putString("subdir", "topics/" + fields3[0]);
            bundlevocab204.putString("filename", fields3[1]);
        } else {
            bundlevocab204.putString("subdir", folderpostfix);
            bundlevocab204.putString("filename", fileName.trim());
        }
        intent.putExtras(bundlevocab204);
        this.startActivity(intent);

    }

    private void gotoQuizesActivity(String folderpostfix, String fileName) {
        Bundle bundlevocab204 = new Bundle();
        // Removes every ".txt" from the name, so "quiz1.txt" is sent as "quiz1".
        String newfilename = fileName.replace(".txt", "");
        Intent intent = new Intent(this, TestActivity.class);
        bundlevocab204.putString("subdir", folderpostfix);
        bundlevocab204.putString("filename", newfilename);
        bundlevocab204.putString("sender", "test");
        bundlevocab204.putBoolean("showallquestions", true);
        intent.putExtras(bundlevocab204);
        this.startActivity(intent);
    }

    private void gotoRulesActivity(String url, String fileName) {
        Intent intent = new Intent(this, RulesActivity.class);
        Bundle bundlevocab201 = new Bundle();
        bundlevocab201.putString("url", url);
        bundlevocab201.putString("sender", "giftstore");
        bundlevocab201.putString("filename", fileName.trim());
        intent.putExtras(bundlevocab201);
        this.startActivity(intent);
    }

    private void gotoRelatedActivity(String folderpostfix, String fileName) {

    }

    private ArrayList<String> getVideolistfromthisfile(String fileName) {
        // fileName here is the asset path taken from the "url" extra.
        String result = utils.getTextFileFromAsset(this, fileName);
        ArrayList<String> temparraylist = new ArrayList<String>();
        temparraylist.clear();
        Bundle extras = this.getIntent().getExtras();
        // collects every "<...mp4...>" entry in the text
        String patstr = "\\<(.*?.mp4.*?)\\>";
        Pattern p = Pattern.compile(patstr);
        Matcher m = p.matcher(result);
        while (m.find()) {
            String match = m.group(1);
            temparraylist.add(match);
        }
        return temparraylist;
    }

    /**
     * Keeps the full list and a filtered view of it; rows, counts and taps all read the filtered
     * view.
     */
    public class CustomAdapter extends BaseAdapter implements Filterable {
        private List<String> itemsModelsl;
        private List<String> itemsModelListFiltered;
        private Context context;

        public CustomAdapter(List<String> itemsModelsl, Context context) {
            super();
            this.itemsModelsl = itemsModelsl;
            // Both fields point to the same list until the first filter result replaces the
            // filtered one.
            this.itemsModelListFiltered = itemsModelsl;
            this.context = context;
        }

        @Override
        public int getCount() {
            return itemsModelListFiltered.size();
        }

        @Override
        public Object getItem(int position) {
            return itemsModelListFiltered.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions in the current filtered list, so they shift whenever the filter
            // changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater = getLayoutInflater();
            // A new row is inflated on every call rather than reusing convertView.
            convertView = layoutInflater.inflate(R.layout.row_items, null);
            TextView txtName = (TextView) convertView.findViewById(R.id.name);
            String filename = itemsModelListFiltered.get(position).toString();
            // Shows only the part after '*', so "tenses*present.ctx" is displayed as present.ctx,
            // while a tap still uses the full entry.
            if (filename.contains("*")) {

                String[] fields = filename.split("\\*");
                filename = fields[1].toString();
            }
            txtName.setText(filename);

            TextView txtNo = (TextView) convertView.findViewById(R.id.no);
            // The number is the zero-based position in the filtered list, so it restarts at 0
            // after a search.
            txtNo.setText(String.valueOf(position));

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up in the filtered list that is current at tap time.
                    gotoSelectedActivity(position);
                }
            });

            return convertView;
        }

        private void gotoSelectedActivity(int pos) {

            // Trimmed so that the keyword tests and the names passed on are free of surrounding
            // spaces.
            String filename = itemsModelListFiltered.get(pos).toString().trim();

            if (sender.equalsIgnoreCase("quizcard")) {
                gotoQuizesActivity("quizes", filename);
            } else if (sender.equalsIgnoreCase("giftstorecard")) {
                // The first keyword that matches wins: "rule.mp4" opens rules, "a.html" matches
                // ".htm", and "bns1.txt" goes to the gift test before the quiz test. An entry
                // matching none of these opens nothing.
                if (filename.contains("rule."))
                    gotoRulesActivity("bonus", filename);
                else if (filename.contains(".mp4"))
                    gotoVideoActivity("denizkaya/bonus", filename);
                else if (filename.contains(".ctx"))
                    gotoReadmeActivity("bonus", filename);

                else if (filename.contains(".jpg") || filename.contains(".png") || filename.contains(".gif"))
                    gotoBitmapActivity("denizkaya/bonus", filename);

                else if (filename.contains(".htm"))
                    gotoHtmlActivity("bonus", filename);
                else if (filename.contains("bns"))
                    gotoGiftActivity("bonus", filename);
                else if (filename.contains("wordpuzzle"))
                    gotoPuzzleActivity("bonus",filename);
                else if (filename.contains(".mis"))
                    gotoMistakesActivity("bonus", filename);
                else if (filename.contains(".txt"))
                    gotoQuizesActivity("bonus", filename);
                else if (filename.contains(".exc"))
                    gotoBlankTestActivity("bonus", filename);

            } else if (sender.equalsIgnoreCase("videoscard")) {
                // Video-list entries without ".mp4" are ignored on tap.
                if (filename.contains(".mp4"))
                    gotoVideoActivity("denizkayam/grmvideos", filename);
            } else if (sender.equalsIgnoreCase("pagevideolist")) {
                gotoVideoActivity("denizkayam/grmvideos", filename);

            } else if (sender.equalsIgnoreCase("readmecard")) {
                // Passing "na" sends the entry through the topic*filename branch of
                // gotoReadmeActivity.
                String filenmae = itemsModelListFiltered.get(pos).toString().trim();
                gotoReadmeActivity("na", filenmae);
            }
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults filteredResults = new FilterResults();
                    // An empty or null query restores the full list object itself, not a copy.
                    if (charSequence == null || charSequence.length() == 0) {
                        filteredResults.count = itemsModelsl.size();
                        filteredResults.values = itemsModelsl;
                    } else {
                        List<String> searchResult = new ArrayList<>();
                        // Both sides are lowercased, so "Past" matches "past tense.ctx".
                        String searchStr = charSequence.toString().toLowerCase();
                        for (int i = 0; i < itemsModelsl.size(); i++) {
                            if (itemsModelsl.get(i).toLowerCase().contains(searchStr))
                                searchResult.add(itemsModelsl.get(i));
                        }
                        filteredResults.count = searchResult.size();
                        filteredResults.values = searchResult;

                    }
                    return filteredResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Swaps in the result list, then notifyDataSetChanged redraws the rows from
                    // it.
                    itemsModelListFiltered = (List<String>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

}
