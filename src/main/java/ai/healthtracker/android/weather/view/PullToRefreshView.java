/*
 * Hides an inflated header above its content and lets a downward pull on a linked NestedScrollView
 * reveal it to start a refresh. The constructor measures the header and adds it with a top margin
 * of minus its height. onInterceptTouchEvent takes a drag when the scroll view is at its top
 * (downward) or at the end of its content (upward). onTouchEvent moves the header by a damped
 * margin and, on release, either opens it and calls the HeaderRefreshListener or hides it again.
 * setEnablePullTorefresh or resetHeader ends the refresh; setNestedScrollView must be called
 * first, or no drag is intercepted.
 */
package ai.healthtracker.android.weather.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import blood.heartrate.bloodsugar.blood.R;

public class PullToRefreshView extends LinearLayout{
    public View headerView; //头部View
    public int headerHeight; //头部高度
    /**
     * Starts at 0, which matches none of DONE, PREPARE or REFRESH; REFRESH blocks the interception
     * of new drags.
     */
    public int state; //显示状态
    private static final int DONE = 2; //完成状态
    private static final int PREPARE = 3; //准备状态
    private static final int REFRESH = 4; //刷新状态
    /**
     * Raw screen Y of the previous event, shared by onInterceptTouchEvent and onTouchEvent; raw
     * coordinates stay steady while the header's margin shifts this layout's content.
     */
    public int lastY; //最后Y坐标
    public RotateAnimation rotateUpAnimation; //向上旋转箭头动画
    public RotateAnimation rotateDownAnimation; //向下旋转箭头动画
    public NestedScrollView scrollView;
    public int pullDirection;//下拉方向 下为1 上为0
    public RefreshHandler refreshHandler = new RefreshHandler();

    @SuppressLint("HandlerLeak")
    class RefreshHandler extends Handler {

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Message 0 ends a refresh: it hides the header and returns to DONE, so drags
                    // are intercepted again. The handler was created with its no-argument
                    // constructor, so this runs on the looper of the thread that built the view.
                    PullToRefreshView.this.applyHeaderMargin(-headerHeight);
                    state = DONE;

                    break;
                case 1:

                    break;
            }
        }
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //初始化头部View
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.pull_head, this, false);
        // The ring in the header starts spinning as soon as the view is built, whatever the pull
        // state.
        headerView.findViewById(R.id.gradient_ring_view).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.weather_rotate_animation));


        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(250);
        rotateDownAnimation.setFillAfter(true);
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }
        int height;
        int tempHeight = params.height;
        // Only a fixed positive height is measured EXACTLY. MATCH_PARENT and WRAP_CONTENT are
        // negative and fall to UNSPECIFIED, so the header reports its natural height.
        if (tempHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(tempHeight,
                    MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        int width = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        headerView.measure(width, height);

        // This height sets the hidden margin, the release threshold (half of it) and the DONE
        // range while dragging; e.g. a 150 px header is hidden at margin -150.
        headerHeight = headerView.getMeasuredHeight();
        LayoutParams mLayoutParams = new LayoutParams( LayoutParams.MATCH_PARENT,headerHeight);
        // 初始时将头部隐藏在顶部之外
        mLayoutParams.topMargin = -headerHeight;
        // Added during construction, before any children inflated from XML, so the header is the
        // first child and sits above them.
        addView(headerView, mLayoutParams);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        int y = (int) ev.getRawY();
        boolean isIntercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int differY = y - lastY;
                if (state != REFRESH) {
                    if (scrollView == null) {
                        isIntercept = false;
                    } else {
                        View childView = scrollView.getChildAt(0);
                        // A downward drag is taken only when the scroll view shows its top
                        // (scrollY 0); it is recorded as pullDirection 1 for onTouchEvent.
                        if (differY > 0 && scrollView.getScrollY() == 0) {
                            pullDirection = 1;
                            isIntercept = true;
                        } else if (differY < 0 ) {
                            // An upward drag stays with the scroll view while its content reaches
                            // below: content 2000, scrollY 500 and height 1200 give 2000 > 1700,
                            // so it scrolls. At scrollY 800 the sum is 2000, and the drag is taken
                            // as pullDirection 0.
                            if(childView.getMeasuredHeight() >  scrollView.getScrollY() + this.getHeight()){
                                isIntercept = false;
                            }else {
                                pullDirection = 0;
                                isIntercept = true;
                            }
                        } else {
                            isIntercept = false;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
        }
        return isIntercept;
    }
    public void setLastUpdated(CharSequence lastUpdated){
    }
    public void setNestedScrollView(NestedScrollView scrollView){
        this.scrollView = scrollView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int differY = y - lastY;
                // Only a pull in direction 1 moves the header; other drags pass through without
                // moving it.
                if (pullDirection == 1) {
                    LayoutParams lp = (LayoutParams)headerView.getLayoutParams();
                    // The header follows at 0.3 px per px of finger travel: a margin of -150 with
                    // a 40 px move gives -138.
                    float newDifY = lp.topMargin+0.3F * differY;
                    // Upward moves are dropped whenever |topMargin| is at least headerHeight. With
                    // a 150 px header, that is a margin of -150 or lower, and also 150 or higher.
                    if (differY > 0 && pullDirection == 0
                            && Math.abs(lp.topMargin) <= headerHeight) {

                    } else if (differY < 0 && pullDirection == 1
                            && Math.abs(lp.topMargin) >= headerHeight) {

                    } else {
                        lp.topMargin = (int) newDifY;
                        headerView.setLayoutParams(lp);
                        invalidate();
                    }
                    if(lp.topMargin >=0&&state != PREPARE){
                        state =  PREPARE;
                    }else if (lp.topMargin < 0&&lp.topMargin > -headerHeight){
                        state = DONE;
                    }
                }
                lastY = y;
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int topMargin = getHeaderTopMargin();
                if (pullDirection == 1) {
                    // Integer halving rounds toward zero: with a 150 px header, a margin of -75 or
                    // higher opens the header, while -76 snaps it back.
                    if (topMargin >= -headerHeight / 2) {
                        // REFRESH keeps new drags from being intercepted until
                        // setEnablePullTorefresh or resetHeader sets DONE; the listener runs after
                        // the header is fully shown.
                        state = REFRESH;
                        applyHeaderMargin(0);
                        if (headerRefreshListener!=null){
                            headerRefreshListener.onRefresh();
                        }

                    } else {
                        //拉不到刷新距离则还原状态
                        topMargin = -headerHeight;
                        applyHeaderMargin(topMargin);


                    }
                }
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    private void applyHeaderMargin(int topMargin){
        setHeaderTopMargin(topMargin);

    }

    private int getHeaderTopMargin() {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        return params.topMargin;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.topMargin = topMargin;
        headerView.setLayoutParams(params);
        invalidate();
    }

    public interface HeaderRefreshListener {
        void onRefresh();
    }

    public PullToRefreshView.HeaderRefreshListener headerRefreshListener;

    public void setOnHeaderRefreshListener(PullToRefreshView.HeaderRefreshListener headerRefreshListener) {
        this.headerRefreshListener = headerRefreshListener;

    }

    public final void resetHeader() {
        //重置头部
        setHeaderTopMargin(-headerHeight);
        state = DONE;
    }
    public void setEnablePullTorefresh(boolean enablePullTorefresh){
        // Queues message 0 for RefreshHandler, which hides the header and sets DONE when the
        // handler's looper reaches it.
        refreshHandler.sendEmptyMessage(0);
        System.out.println("setEnablePullTorefresh------------------------下拉刷新结束");
    }
    public void setEnablePullLoadMoreDataStatus(boolean title){
        refreshHandler.sendEmptyMessage(1);
    }
}
