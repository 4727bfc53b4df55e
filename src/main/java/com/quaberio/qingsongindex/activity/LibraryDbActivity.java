/*
 * Shows the library's database list with a subject filter, a language filter and a name-prefix
 * search, all combined in resetListByCondi. Loading is a chain of presenter callbacks. initView
 * asks for subjects, getSubjectsSuccess builds the subject buttons and asks for languages, and
 * getLanguagesSuccess builds the language buttons and asks for the list. getDataSuccess then
 * attaches the button listeners and fills the list. allInfos holds every loaded entry, and
 * partInfos is what the adapter displays, rebuilt in place from allInfos. Index 0 of subjects and
 * languages is the "all" option.
 */
package com.quaberio.qingsongindex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.quaberio.qingsongindex.R;
import com.quaberio.qingsongindex.adapter.DbSubjectAdapter;
import com.quaberio.qingsongindex.config.Config;
import com.quaberio.qingsongindex.entity.DatabaseInfo;
import com.quaberio.qingsongindex.interfaceview.IDbView;
import com.quaberio.qingsongindex.presenter.DatabasePresenter;
import com.quaberio.qingsongindex.util.CommUtil;
import com.quaberio.qingsongindex.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LibraryDbActivity extends BaseActivity implements IDbView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_type_all)
    LinearLayout llTypeAll;
    @Bind(R.id.ll_language_all)
    LinearLayout llLanguageAll;
    @Bind(R.id.rv_subject)
    RecyclerView rvSubject;

    private Activity activity;
    public String[] subjects;//学科
    public String[] languages;//语言类型
    /**
     * Both start at 0, the "all" option, matching the first button that addConditionView marks as
     * selected.
     */
    private int curSub, curLanguage;//当前学科、语言类型
    /**
     * partInfos is the very list handed to the adapter, so it is only cleared and refilled, never
     * reassigned. allInfos may be replaced by the presenter's list.
     */
    private List<DatabaseInfo> allInfos, partInfos;//所有的数据库、部分的数据库
    private DbSubjectAdapter adapter;
    private DatabasePresenter presenter;
    private String searchStr;
    private float density;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    int getConvertViewId() {
        return R.layout.activity_library_db;
    }

    @Override
    void initData() {
        activity = this;
        searchStr = "";
        allInfos = new ArrayList<>();
        partInfos = new ArrayList<>();
        adapter = new DbSubjectAdapter(activity, partInfos, "数据库导航");
        presenter = new DatabasePresenter(activity, this);

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;//屏幕密度
        LogUtil.e("dm=" + density);
    }

    @Override
    void initView() {
        CommUtil.delSysStuView(activity);

        tvBack.setText("图书馆");
        tvTitle.setText("数据库导航");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvSubject.setLayoutManager(linearLayoutManager);
        rvSubject.setAdapter(adapter);

        // Starts the load chain; each later request is issued from the previous success callback,
        // so subjects always arrive first.
        presenter.getSubjects();
    }

    @Override
    void setListener() {
        llBack.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Upper-casing both this text and the names makes the prefix match
                // case-insensitive. For example, typing " abc" becomes "ABC" and keeps a name like
                // "Abc Database".
                searchStr = s.toString().trim().toUpperCase();//统一转换为大写
                resetListByCondi();//按条件筛选
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_back:
                activity.finish();
                break;
        }
    }

    /**
     * 按条件来筛选数据
     * 学科--语言--字母
     */
    private void resetListByCondi() {
        partInfos.clear();
        // Fast path: with both filters on "all" and no search text, every entry is shown without
        // testing it.
        if (curSub == 0 && curLanguage == 0 && "".equals(searchStr)) {//都为全部则显示所有
            partInfos.addAll(allInfos);
        } else {
            for (int i = 0; i < allInfos.size(); i++) {
                DatabaseInfo info = allInfos.get(i);
                // An entry passes when its subject and its language each either match the chosen
                // option or have that filter on "all", and its upper-cased name starts with
                // searchStr. Example: curSub 0 with curLanguage 2 keeps entries whose language
                // equals languages[2], whatever their subjects. curSub 3 with curLanguage 2 needs
                // both to match.
                if ((((curSub == 0 && languages[curLanguage].equals(info.getLanguage())) //学科为全部、语言不为全部
                        || ((curLanguage == 0) && info.getSubjects().contains(subjects[curSub])) //语言为全部、学科不为全部
                        || (languages[curLanguage].equals(info.getLanguage()) && info.getSubjects().contains((subjects[curSub])))) //两个条件都不为全部
                        || ((curSub == 0 && curLanguage == 0))) && //都为全部
                        ("".equals(searchStr) || info.getName().toUpperCase().startsWith(searchStr))) {
                    partInfos.add(info);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加条件，以供选择
     *
     * @param layoutAll 条件所在的布局
     * @param array     条件
     */
    private void addConditionView(LinearLayout layoutAll, String[] array) {
        // Adds one child per option and sets the weight sum to the option count. The first option
        // uses the left-edge layout, the last the right-edge one, and the rest the middle one. A
        // single option gets only the left layout.
        int weight = array.length;
        layoutAll.setWeightSum(weight);
        TextView textView;
        for (int i = 0; i < weight; i++) {
            if (i == 0) {
                textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_sub_left, llTypeAll, false);
            } else if (i == weight - 1) {
                textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_sub_right, llTypeAll, false);
            } else {
                textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_sub_middle, llTypeAll, false);
            }
            textView.setText(array[i]);
            layoutAll.addView(textView);

            // Selects child 0, the "all" option. It repeats on every pass but only ever touches
            // that child.
            layoutAll.getChildAt(0).setSelected(true);
        }
    }

    /**
     * 设置学科、语言的点击事件
     */
    private void setSubLangListener() {
        // Each listener captures its own index, which matches the array index because
        // addConditionView adds children in array order.
        for (int i = 0; i < llTypeAll.getChildCount(); i++) {
            final int subIndex = i;
            llTypeAll.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the option already chosen is ignored. Otherwise the old child is
                    // deselected by curSub before curSub changes, then the list is refiltered.
                    if (curSub != subIndex) {//点击当前学科时不处理
                        llTypeAll.getChildAt(curSub).setSelected(false);
                        llTypeAll.getChildAt(subIndex).setSelected(true);
                        curSub = subIndex;
                        resetListByCondi();//刷新
                    }
                }
            });
        }
        for (int i = 0; i < llLanguageAll.getChildCount(); i++) {
            final int languageIndex = i;
            llLanguageAll.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as for subjects, keyed by curLanguage.
                    if (curLanguage != languageIndex) {//点击当前语言时不处理
                        llLanguageAll.getChildAt(curLanguage).setSelected(false);
                        llLanguageAll.getChildAt(languageIndex).setSelected(true);
                        curLanguage = languageIndex;
                        resetListByCondi();//刷新
                    }
                }
            });
        }
    }

    //IDbView的回调
    @Override
    public void getDataError() {
    }

    @Override
    public void getSubjectsSuccess(String[] s) {
        // The received array itself is edited: its first slot becomes the "all subjects" label,
        // which resetListByCondi treats as no subject filter.
        subjects = s;
        subjects[0] = "全部学科";
        addConditionView(llTypeAll, subjects);
        presenter.getLanguages();
    }

    @Override
    public void getLanguagesSuccess(String[] s) {
        languages = s;
        // Likewise slot 0 becomes "all languages", the no-filter option.
        languages[0] = "全部语言";
        addConditionView(llLanguageAll, languages);
        // Fetches the database list from the first configured library address.
        presenter.getDbList(Config.LIBRARY_URLS[0]);
    }

    @Override
    public void getDataSuccess(List<DatabaseInfo> dbInfos) {
        // Listeners go on only here because both option rows are built by the earlier callbacks;
        // sooner there would be no children to attach to.
        setSubLangListener();//条件视图添加后再添加点击事件

        allInfos = dbInfos;
        // Shows the full list regardless of any search text or option already chosen.
        if (partInfos.size() > 0) {
            partInfos.clear();//清空adapter，供添加
        }
        partInfos.addAll(allInfos);
        adapter.notifyDataSetChanged();
    }
}
