/*
 * Full story record that adds the owner's identity, a recording URL, configs and the user's own
 * point-read selections per page. hasCustomPointRead checks whether any selection exists.
 * initUnSelectPointReadPages uses the selections to build, for each selected page, a page of
 * blurred copies of the items not chosen.
 */
package com.quanevan.service.media.model;

import java.util.ArrayList;
import java.util.List;

public class SStoryFull extends SStory {
	
	public String userId;
	public String username;
	public String nickname;
	
	public String recordUrl;

	public String				configs;

	public List<PagePointReadItemArgus> workReadItems; // 用户私有点读数据

	/**
	 * True as soon as any page entry has at least one item. Null or empty entries are skipped.
	 */
	public boolean hasCustomPointRead(){
		if(workReadItems != null){
			for(PagePointReadItemArgus itemArgus : workReadItems){
				if(itemArgus.items != null && itemArgus.items.size() > 0){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * return 未选中部分经过虚化处理的点读页
	 */
	public List<SPagePointRead> initUnSelectPointReadPages(ArrayList<SPagePointRead> pagePointReads){
		//无私有点读数据或无页面数据时返回 null
		if(workReadItems == null || workReadItems.size() == 0 || pagePointReads == null || pagePointReads.size() == 0){
			// Returns null here. When inputs exist but no page matches, the result is instead an
			// empty list.
			return null;
		}

		ArrayList<SPagePointRead> unSelectPagePointRead = new ArrayList<>();
		for(SPagePointRead pagePointRead : pagePointReads){
			String pageIndex = pagePointRead.pageIndex;
			for(PagePointReadItemArgus itemArgus : workReadItems){
				// A page with no matching entry, or with an empty selection, produces no output
				// page. An entry's contentIndex must be non-null.
				if(itemArgus.contentIndex.equals(pageIndex)){ //对应页数
					if(itemArgus.items == null || itemArgus.items.size() == 0) continue;

					// Starts from an empty copy of the page settings, so only unselected items end
					// up in it.
					SPagePointRead unSelectPage = pagePointRead.getUnSelectPointReadPage();
					// For example, a page with items A, B, C and a selection of B yields a page
					// holding clones of A and C, both with needBlur true. pagePointRead.items must
					// be non-null for matched pages.
					for(int i = 0; i < pagePointRead.items.size(); i ++){
						SPointReadItem pointReadItem = pagePointRead.items.get(i);
						boolean hasSelect = false;
						for(SPointReadItem item: itemArgus.items){
							if(pointReadItem.equalsItem(item)){ //同等级的pointRead 判断
								hasSelect = true;
								break;
							}
						}
						if(!hasSelect){
							SPointReadItem deepCloneItem = pointReadItem.cloneItem();
							deepCloneItem.needBlur = true;
							unSelectPage.addItems(deepCloneItem);
						}
					}
					// Added once per matching entry, so two entries with the same contentIndex
					// produce two pages.
					unSelectPagePointRead.add(unSelectPage);
				}
			}
		}

		return unSelectPagePointRead;

	}


}
