package core.app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jf.gxb.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

/**
 * Base of the app's screens. onCreate hands the AppComponent to {@link #setupActivityComponent},
 * sets the layout that {@link #getLayoutId} names (a screen that returns 0 sets its own), binds the
 * views, registers the screen on the event bus and then calls {@link #initData}.
 */
public class BaseActivity extends AppCompatActivity {

    /** The common toolbar's title and back button (jf_toolbar_title, jf_toolbar_back); null when the layout has none. */
    public TextView titleView;
    public View toolbarBack;
    public View backButton;

    public Unbinder unbinder;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            titleView = findViewById(R.id.jf_toolbar_title);
            toolbarBack = findViewById(R.id.jf_toolbar_back);
            backButton = toolbarBack;
            if (toolbarBack != null) {
                // Set before binding, so a screen's own click binding on the back button wins.
                toolbarBack.setOnClickListener(v -> finish());
            }
            unbinder = ButterKnife.bind(this);
        }
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
    }

    /** The layout to show, or 0 when the screen sets its content itself. */
    public int getLayoutId(Bundle savedInstanceState) {
        return 0;
    }

    /** Runs once the layout is set and the views are bound. */
    public void initData(Bundle savedInstanceState) {
    }

    public void setupActivityComponent(AppComponent appComponent) {
    }

    /** Ties the work to this screen: it is disposed when the screen is destroyed. */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Called before the app exits from this screen: stops the work the screen still has running. */
    public void beforeExit() {
        disposables.clear();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
