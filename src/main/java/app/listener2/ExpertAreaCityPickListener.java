/*
 * Turns a city wheel selection into the area filter of an ExpertAreaFragment, storing the city
 * name in selectedCity and a city id in its request.
 */
package app.listener2;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dorvovik.douyin_android.bean.result.ResArea;
import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

import java.util.List;

public class ExpertAreaCityPickListener implements WheelPicker.OnWheelChangeListener {
  public final ExpertAreaFragment fragment;
  public final List cities;

  public ExpertAreaCityPickListener(ExpertAreaFragment f, List l) {
    this.fragment = f;
    this.cities = l;
  }

  @Override
  public void onWheelScrollStateChanged(int i) {}

  @Override
  public void onWheelScrolled(int i) {}

  @Override
  public void onWheelSelected(int i) {
    fragment.selectedCity = (String) fragment.cityNames.get(i);
    // Position 0 sets city id 0 with no lookup; any other position i takes item i − 1 of getCid()
    // from the ResArea at selectedFansIndex, so position 3 reads index 2.
    if (i == 0) {
      fragment.request.setCityId(0L);
    } else {
      fragment.request.setCityId((Long) ((ResArea) cities.get(fragment.selectedFansIndex)).getCid().get(i - 1));
    }
  }
}
