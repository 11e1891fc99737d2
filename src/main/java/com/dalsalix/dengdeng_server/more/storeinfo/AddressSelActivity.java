/*
 * Screen that lets the user pick one address from a list handed to it and returns that choice to
 * the caller. onCreate reads the list under "groups" from saved state or, failing that, from the
 * intent's "BUNDLE" extra. It builds an adapter whose selection hook sends back code and name, and
 * links side bar letters to list jumps. It then copies the list with sort letters, sorts it and
 * shows it. processAddresses must run after binding because it writes to the side bar.
 * onSaveInstanceState stores the list under the same key, so a recreated screen reads it back.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.AddressParcelabelDataBean;
import com.dalsalix.dengdeng_server.sortlistview.AddressComparator;
import com.dalsalix.dengdeng_server.sortlistview.CharacterParser;
import com.dalsalix.dengdeng_server.sortlistview.SideBar;
import com.dalsalix.dengdeng_server.sortlistview.SortLetterComparator;
import com.dalbedor.baselibrary.base.immerge.ImmergeBaseActivity;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressSelActivity extends ImmergeBaseActivity {

    @BindView(R.id.sb_add)
    SideBar sbAdd;
    @BindView(R.id.lv_address)
    ListView lvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresssel);

        ButterKnife.bind(this);
        // Saved state takes precedence, so after recreation the stored list is used rather than
        // the intent's.
        if(savedInstanceState==null)
            savedInstanceState=getIntent().getBundleExtra("BUNDLE");
        if (savedInstanceState != null) {
            // If "groups" is absent, addAll receives null and throws; the catch logs it and the
            // screen continues with an empty list.
            try {
                addressList.addAll(savedInstanceState.getParcelableArrayList("groups"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppLog.log("dataBeans:"+addressList.size());
        sortComparator = new AddressComparator();
        adapter = new AddressAdapter(this) {
            @Override
            public void onAddressSelected(final String code, final String name) {
                // The result and finish happen 500 ms after the click. The result Bundle carries
                // "code" and "name" inside the "BUNDLE" extra, the same key used for input.
                AppUtils2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putString("code",code);
                        bundle.putString("name",name);
                        intent.putExtra("BUNDLE",bundle);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                },500L);
            }
        };
        sbAdd.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                // The letter's character code is the section, for example "C" gives 67. A letter
                // with no matching rows, such as "※", returns -1 and leaves the list where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if(position != -1){
                    lvAddress.setSelection(position);
                }

            }
        });
        ViewBuilder builder;
        builder=new ViewBuilder.Builder(this)
                .setLeftIcon(R.mipmap.back_blue) .setTitle(StringUtil.getString(R.string.text_storeaddress))
                .build();
        builder.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
        builder.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        // This replaces the list with the processed copies, so the sorted list with sort letters
        // is what the adapter shows and what onSaveInstanceState later stores.
        addressList=processAddresses(addressList);
        Collections.sort(addressList,sortComparator);
        adapter.setItems(addressList);
        lvAddress.setAdapter(adapter);
    }
    private AddressComparator sortComparator;
    private AddressAdapter adapter;
    List<AddressParcelabelDataBean> addressList=new ArrayList<AddressParcelabelDataBean>();
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // The cast holds because addressList is only ever assigned ArrayList instances here.
        outState.putParcelableArrayList("groups",(ArrayList)addressList);
        super.onSaveInstanceState(outState);
    }

    // Copies the addresses with their sort letter and fills the side bar with the letters found.
    private List<AddressParcelabelDataBean> processAddresses(List<AddressParcelabelDataBean> dataBeans)
    {
        List<AddressParcelabelDataBean> retTypes=new ArrayList<AddressParcelabelDataBean>();
        List<String> letterList=new ArrayList<String>();
        for(int i=0;i<dataBeans.size();i++)
        {
            // Builds a new bean with the same name, code, parent code and id, so the incoming
            // beans are never modified.
            AddressParcelabelDataBean bean = new AddressParcelabelDataBean();
            bean.setGa_name(dataBeans.get(i).getGa_name());
            bean.setGa_code(dataBeans.get(i).getGa_code());
            bean.setGa_parentcode(dataBeans.get(i).getGa_parentcode());
            bean.setId(dataBeans.get(i).getId());
            String pinyin=CharacterParser.getInstance().getPinyin(dataBeans.get(i).getGa_name());
            // Only the first pinyin character counts. For example, pinyin "beijing" gives "B", and
            // anything outside A–Z gets "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]"))
            {
                bean.setSortLetters(sortString.toUpperCase());
                // letterList keeps each letter once, however many addresses share it.
                if(!letterList.contains(sortString))
                    letterList.add(sortString);
            } else {
                bean.setSortLetters("#");
            }

            retTypes.add(bean);
        }
        // After sorting with SortLetterComparator, "※" is put first and "#" last, whether or not
        // any row uses "#". For example, letters B, A, B show as ※, A, B, # if the comparator
        // orders alphabetically.
        Collections.sort(letterList,new SortLetterComparator());
        letterList.add(0,"※");
        letterList.add("#");
        String [] letters=letterList.toArray(new String[letterList.size()]);
        sbAdd.setLetters(letters);

        // The side bar is shown only when there are 20 or more addresses; shorter lists hide it.
        if(retTypes.size()>=20)
        {
            sbAdd.setVisibility(View.VISIBLE);
        }else {
            sbAdd.setVisibility(View.GONE);
        }
        return retTypes;
    }
}
