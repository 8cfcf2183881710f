/*
 * Rebuilds the city wheel each time a province settles on the wheel this listens to, and writes
 * that province into the fragment's request. Scroll and scroll-state events do nothing. Each
 * settled pick replaces cityNames, resets the city wheel to its first row and clears the city
 * filter, so a city from the previous province never stays selected.
 */
package app.listener2;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dorvovik.douyin_android.bean.result.ResArea;
import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

import java.util.ArrayList;
import java.util.List;

public class ExpertAreaCityPickerListener implements WheelPicker.OnWheelChangeListener {
    public final ExpertAreaFragment fragment;
    public final List areas;

    public ExpertAreaCityPickerListener(ExpertAreaFragment fragment, List areas) {
        this.fragment = fragment;
        this.areas = areas;
    }


    @Override
    public void onWheelScrollStateChanged(int i) {

    }

    @Override
    public void onWheelScrolled(int i) {

    }

    @Override
    public void onWheelSelected(int i) {
        fragment.cityPicker.setSelectedItemPosition(0);
        fragment.cityNames = new ArrayList<>();
        // The list always starts with "不限", so city row 0 stands for no city filter and matches
        // the city id of 0 set below.
        fragment.cityNames.add("不限");
        fragment.cityNames.addAll(((ResArea) areas.get(i)).getCity());
        fragment.cityPicker.setData(fragment.cityNames);
        fragment.cityPicker.setSelectedItemPosition(0);
        fragment.selectedCity = "不限";
        fragment.selectedProvince = ((ResArea) areas.get(i)).getName();
        // Clearing the city id keeps the request from sending a city of the previously picked
        // province.
        fragment.request.setCityId(0L);
        fragment.selectedFansIndex = i;
        fragment.request.setProvinceId(((ResArea) areas.get(i)).getPid());
    }
}
