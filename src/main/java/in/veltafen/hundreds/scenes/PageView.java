/*
 * Shows a set of level pages side by side in one horizontal strip that the player swipes through,
 * with a row of dots marking the current page. The constructor lays the pages out left to right
 * inside allLevelsGroup and builds one dot per page. A gesture listener then drags the strip on
 * pan, steps one page on fling and snaps to the nearest page on release. showPage and
 * updateCurrentPage both move the strip to x = -pageIndex times the view width, then call
 * setPageIndex, which records the index and redraws the dots. The autoScroll flag is set by an
 * animated showPage and cleared when its move finishes, and it keeps the release snap from running
 * during that animation.
 */
package in.veltafen.hundreds.scenes;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.scenes.actors.EmptyAbstractActorLight;

import java.util.ArrayList;

class PageView extends Group {
	private ArrayList<LevelGroup> levelGroups;
	/**
	 * Moves as one block, so scrolling changes only its x; showPage places page i on screen at x =
	 * -i times the view width.
	 */
	private Group allLevelsGroup;
	private int totalNumberOfPages;
	private int pageIndex;
	
	private boolean autoScroll;
	private ArrayList<EmptyAbstractActorLight> dots;
	
	public PageView(ArrayList<LevelGroup> levelGroups, float width, float height) {
		super();
		setSize(width, height);
		
		this.levelGroups = levelGroups;
		totalNumberOfPages = levelGroups.size();
		
		allLevelsGroup = new Group();
		allLevelsGroup.setSize(totalNumberOfPages * width, height);
		
		dots = new ArrayList<EmptyAbstractActorLight>();
		Table t = new Table();
		t.setFillParent(true);
		
		// One dot per page, each padded by half its width on every side, so neighbouring dots sit
		// one dot width apart.
		for(int i=0; i < totalNumberOfPages; i++){
			EmptyAbstractActorLight dot = new EmptyAbstractActorLight(TextureAssets.level_page_index_inactive.getRegionWidth(), TextureAssets.level_page_index_inactive.getRegionHeight(), false);
			dot.setTextureRegion(TextureAssets.level_page_index_inactive, true);
			t.add(dot).size(dot.getWidth(), dot.getHeight()).pad(dot.getWidth()*0.5f);
			dots.add(dot);
		}	
		
		t.setPosition(0, -height*0.42f);
		addActor(t);
		// pageIndex starts at 0, so the first dot is lit to match.
		dots.get(0).setTextureRegion(TextureAssets.level_page_index_active, true);
		
		float posX = 0;
		//loop through level groups... set their position etc.
		for(int i=0; i < levelGroups.size(); i++){
			LevelGroup lg = levelGroups.get(i);
			// Each page starts where the previous one ends, raised by 4% of the view height.
			lg.setPosition(posX, 0.04f * height);
			allLevelsGroup.addActor(lg);
			posX += lg.getWidth();
		}
		
		addActor(allLevelsGroup);
		
		addSwipeListener();
	}
	
	public void setPageIndex(int index){
		// An index outside the pages is ignored, leaving pageIndex and the dots as they were; this
		// method changes only the dots, never the strip position.
		if(index < 0 || index >= levelGroups.size())
			return;
		
		this.pageIndex = index;
		for(int i=0; i < dots.size(); i++){
			if(i == index)
				dots.get(index).setTextureRegion(TextureAssets.level_page_index_active, true);
			else
				dots.get(i).setTextureRegion(TextureAssets.level_page_index_inactive, true);
				
		}
		
		
	}
	
	private void addSwipeListener(){
		addListener(new ActorGestureListener() {
			@Override
			public void fling(InputEvent event, float velocityX,
					float velocityY, int button) {
				System.out.println("VelocityX : " + velocityX);
				// A negative x velocity is a leftward swipe, which advances to the next page; a
				// fling at either end does nothing.
				if(velocityX < 0){
					if(pageIndex + 1 > totalNumberOfPages - 1)
						return;
					showPage(pageIndex + 1, true);
					System.out.println("fling page index < 0: " + (pageIndex + 1));
				}
				else if(velocityX > 0){
					if(pageIndex - 1 < 0) return;
					System.out.println("fling page index > 0: " + (pageIndex - 1));
					showPage(pageIndex - 1, true);
				}
			
				super.fling(event, velocityX, velocityY, button);
			}
			
			@Override
			public void pan(InputEvent event, float x, float y,
					float deltaX, float deltaY) {
				// Dragging stops once the strip is more than half a page right of the first page
				// or past the last page; with 3 pages of 480 the limits are x above 240 and x
				// below -960.
				if(allLevelsGroup.getX() > getWidth()*0.5f)
					return;
				if(allLevelsGroup.getX() < -getWidth() * (levelGroups.size() - 1))
					return;
				allLevelsGroup.moveBy(deltaX, 0);
			
				super.pan(event, x, y, deltaX, deltaY);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("x:" + allLevelsGroup.getX());
				// During an animated showPage the snap is skipped, so it does not start a second
				// move on the strip.
				if(!autoScroll)
					updateCurrentPage();
			}

		});
	}
	
	private void updateCurrentPage(){
		float x = -allLevelsGroup.getX();
		// This rounds to the nearest page. For example, with 3 pages of 480 the strip is 1440
		// wide; at x = -600, 3 * 600 / 1440 + 0.5 = 1.75, which gives page 1. A strip dragged
		// right of the first page gives a negative x, which rounds back to page 0.
		int pageIndex = (int) (levelGroups.size() * x / allLevelsGroup.getWidth() + 0.5f);
		
		System.out.println("pageIndex :" +  pageIndex);
		float finalX = - pageIndex * getWidth();
		allLevelsGroup.addAction(Actions.moveTo(finalX, 0, 0.3f));
		setPageIndex(pageIndex);
	}
	
	public void showPage(int pageIndex, boolean scroll){
		//show pageIndex Page; only a scroll holds off the snap in touchUp until it ends
		autoScroll = scroll;
		System.out.println("pageIndex in showPage():" + pageIndex);
		float finalX = - pageIndex * getWidth();
		// The trailing action runs after the 0.3 s move and returns true so it fires once,
		// clearing autoScroll; without scroll the strip jumps at once and autoScroll stays false.
		if(scroll)
			allLevelsGroup.addAction(Actions.sequence(Actions.moveTo(finalX, 0, 0.3f), new Action(){

				@Override
				public boolean act(float delta) {
					autoScroll = false;
					return true;
				}
				
			}));
		else
			allLevelsGroup.setPosition(finalX, 0);
		setPageIndex(pageIndex);
	}
}
