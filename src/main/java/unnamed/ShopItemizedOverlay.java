/*
 * Map overlay of shop markers with a two-tap flow. The first tap on a marker shows the shared
 * popup with the shop's name and records that marker as selected. A second tap on the same marker
 * runs the shop's chosen action and clears the selection. Shops without both coordinates get no
 * marker, so the indexes here count only the shops kept. Tapping elsewhere on the map hides the
 * popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2407215.MapCardActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class ShopItemizedOverlay extends ItemizedOverlay {
    public ShopItemizedOverlay(CListMapView mapView, Drawable defaultMarker,
        ArrayList items, MapView mapView2) {
        super(defaultMarker, mapView2);
        
        this.mapView = mapView;
        // Keeps only the shops that got a marker, in the same order as the markers appended to the
        // view's overlay item list, so index i here matches index i there as long as that list
        // started empty.
        this.items = new ArrayList();
        points = new GeoPoint[items.size()];
        
        for (int i = 0; i < points.length; i++) {
            // Empty strings skip the shop, while text that is not numeric makes parseDouble throw.
            if (!((ShopItem)items.get(i)).info.location.latitude.equals("")
                && !((ShopItem)items.get(i)).info.location.longitude.equals("")) {
                // Example: latitude 39.9 becomes 39900000 microdegrees; points keeps a null slot
                // for each skipped shop.
                points[i] = new GeoPoint(
                    (int)(Double.parseDouble(
                        ((ShopItem)items.get(i)).info.location.latitude) * 1E6),
                    (int)(Double.parseDouble(
                        ((ShopItem)items.get(i)).info.location.longitude) * 1E6));
                CListMapView.getOverlayItems(mapView).add(new OverlayItem(points[i], "", ""));
                this.items.add(items.get(i));
            }
        }
    }

    @Override
    protected final boolean onTap(int index) {
        // A tap on the marker that is already selected runs its action; a tap on any other marker
        // only moves the popup.
        if (CListMapView.getSelectedIndex(mapView) == index) {
            //执行操作
            ShopItem shopItem = ((ShopItem)items.get(CListMapView.getSelectedIndex(mapView)));
            if (shopItem.actions != null && shopItem.actions.size() > 0) {
                //取第一个操作
                ActionItem actionItem = (ActionItem)shopItem.actions.get(0);
                //取选定的操作
                for (int i = 0; i < shopItem.actions.size(); i++) {
                    ActionItem item = (ActionItem)shopItem.actions.get(i);
                    if (item.selected) {
                        actionItem = item;
                        break;
                    }
                }
                
                if (actionItem != null) {
                    // The selection is reset before launching, so the next tap on this marker
                    // shows the popup again.
                    CListMapView.setSelectedIndex(mapView, -1);
                    
                    // Type 16 opens MapCardActivity with the shop's location instead of going
                    // through the generic launcher.
                    if (actionItem.type == 16) {
                        Intent intent = new Intent(
                            CListMapView.getActivity(mapView), MapCardActivity.class);
                        
                        intent.putExtra("isExtends", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        
                        Bundle bun = new Bundle();
                        bun.putSerializable("mapitem", shopItem.info.location);
                        intent.putExtras(bun);
                        
                        CListMapView.getActivity(mapView).startActivity(intent);
                        
                        return true;
                    } else {
                        ActionLauncher.launch(CListMapView.getActivity(mapView), actionItem, null);
                    }
                }
            } else {
                // A shop without actions keeps its selection, so further taps on it do nothing
                // more.
                return true;
            }
        } else {
            //显示POP
            //获得地理位置
            GeoPoint point = ((OverlayItem)CListMapView.getOverlayItems(mapView).get(index)).getPoint();
            //底部居中对齐
            CListMapView.getMapView().updateViewLayout(
                CListMapView.getPopupView(),
                new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
                    MapView.LayoutParams.WRAP_CONTENT,
                    point,
                    81));
            CListMapView.getPopupView().setVisibility(View.VISIBLE);
            
            //获得标题视图
            titleView = (TextView)CListMapView.getPopupView().findViewById(R.id.popname);
            // items is indexed with the tap index, which lines up because items holds only the
            // shops that received markers.
            titleView.setText(((ShopItem)items.get(index)).info.location.name);
            
            CListMapView.setSelectedIndex(mapView, index);
        }
        
        return true;
    }
	@Override
	public final boolean onTap(GeoPoint pt, MapView mapView) {
    	// Any tap on the map hides the popup before the base class handles it, and the selected
    	// index is left unchanged.
    	CListMapView.getPopupView().setVisibility(View.GONE);
    	return super.onTap(pt, mapView);
	}

    private CListMapView mapView;
    //列表项列表
    private ArrayList items;
    //标题视图
    private TextView titleView;
    //各项的地理坐标
    private GeoPoint points[];
}
