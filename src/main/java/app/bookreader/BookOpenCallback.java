package app.bookreader;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.EBook;
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.databinding.HeaderBaseBinding;
import app.util.FileUtils;

/**
 * Watches the book folder and builds the chapter drawer once content.json is read. A second
 * instance also serves as the drawer's item-click listener, which moves the reader to the clicked
 * chapter.
 */
public final class BookOpenCallback implements Observer, t9.a_2.a_3 {
    public final BookReaderFragment fragment;

    public BookOpenCallback(BookReaderFragment fragment, int kind) {
        this.fragment = fragment;
    }

    /**
     * The item's a() text is used as the chapter key. selectedChapter is updated before
     * controls.selectChapter, so both agree by the time the chapter loads.
     */
    @Override
    public boolean a(View view, int position, x9.a_2 drawerItem) {
        BookReaderFragment bookReaderFragment = this.fragment;
        String chapter = drawerItem.a().toString();
        Objects.requireNonNull(bookReaderFragment);
        bookReaderFragment.selectedChapter = chapter;
        bookReaderFragment.controls.selectChapter(chapter);
        return false;
    }

    /**
     * Success ends in view state 3 with the drawer built. Every other path, including a null
     * folder, a missing content.json, or a null book or contents, falls through to view state 2.
     */
    @Override
    public void onChanged(Object bookFolder) {
        BookReaderFragment bookReaderFragment = this.fragment;
        File file = (File) bookFolder;
        Objects.requireNonNull(bookReaderFragment);
        if (file != null) {
            File contentFile = new File(file, "content.json");
            if (contentFile.exists()) {
                bookReaderFragment.setViewState(3);
                bookReaderFragment.binding.titleView.setText(bookReaderFragment.bookInfo.name);

                // Both a null book and a book with null contents count as a failed load.
                EBook eBook = (EBook) new EBook(FileUtils.readFile(contentFile.getPath())).init();
                if (eBook != null && eBook.contents != null) {
                    eBook.dir = file;
                    bookReaderFragment.controls.bookModel.j(eBook);
                    bookReaderFragment.controls.chapterKeys = eBook.contents.keySet().toArray(new String[eBook.contents.keySet().size()]);
                    // Chapter indices run from 0 to length - 1, so the seek bar progress indexes
                    // chapterKeys directly. For example, 12 chapters give a max of 11.
                    bookReaderFragment.binding.chapterSeekBar.setMax(bookReaderFragment.controls.chapterKeys.length - 1);
                    // An empty selectedChapter means no chapter was chosen yet, so the first key
                    // is used. selectedChapter must not be null here.
                    if (bookReaderFragment.selectedChapter.equals("")) {
                        bookReaderFragment.selectedChapter = bookReaderFragment.controls.chapterKeys[0];
                    }
                    bookReaderFragment.controls.selectChapter(bookReaderFragment.selectedChapter);
                    File coverFile = new File(App.dataDir, bookReaderFragment.bookInfo.img);
                    LayoutInflater inflater = bookReaderFragment.T;
                    if (inflater == null) {
                        inflater = bookReaderFragment.Y(null);
                    }
                    // The header is always inflated, but it is filled and attached to the drawer
                    // only when the cover file exists.
                    HeaderBaseBinding headerBinding = (HeaderBaseBinding) ViewDataBinding.k(inflater, R.layout.item_drawer_header, null, false, null);
                    if (coverFile.exists()) {
                        q2.f_2 requestOptions = new q2.f_2().i(R.drawable.icon2).e(R.drawable.icon2);
                        headerBinding.headerBookView.setText(bookReaderFragment.bookInfo.name);
                        headerBinding.headerAuthorView.setText(bookReaderFragment.bookInfo.author);

                        // Load the cover image into the drawer header through the fragment's request manager
                        Context context = bookReaderFragment.m();
                        Objects.requireNonNull(context,
                                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        n2.n_2 retriever = com.bumptech.glide.b_2.b(context).m;
                        Objects.requireNonNull(retriever);
                        Objects.requireNonNull(bookReaderFragment.m(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        com.bumptech.glide.i_2 requestManager;
                        if (u2.j_2.h()) {
                            requestManager = retriever.b(bookReaderFragment.m().getApplicationContext());
                        } else {
                            if (bookReaderFragment.h() != null) {
                                retriever.m.a(bookReaderFragment.h());
                            }
                            androidx.fragment.app.j_2 fragmentManager = bookReaderFragment.l();
                            Context fragmentContext = bookReaderFragment.m();
                            View fragmentView = bookReaderFragment.L;
                            // The load counts as visible only when the view is attached to a
                            // window (non-null token) and VISIBLE, and the y, q and E checks also
                            // pass.
                            boolean visible = bookReaderFragment.y != null && bookReaderFragment.q && !bookReaderFragment.E
                                    && fragmentView != null && fragmentView.getWindowToken() != null
                                    && fragmentView.getVisibility() == View.VISIBLE;
                            requestManager = retriever.g(fragmentContext, fragmentManager, bookReaderFragment, visible);
                        }
                        ((com.bumptech.glide.h_2) requestManager.m(coverFile.getAbsolutePath()).d(a2.k_2.a)).a(requestOptions).y(headerBinding.headerImageView);
                    }

                    ArrayList drawerItems = new ArrayList();
                    // All chapter items share this typeface. Each chapter entry becomes exactly
                    // one drawer item.
                    Typeface typeface = c0.e_2.a(bookReaderFragment.m(), R.font.cairo_regular);
                    for (Map.Entry<String, String> entry : bookReaderFragment.controls.bookModel.d().chapters.entrySet()) {
                        String value = entry.getValue();
                        w9.g_2 chapterItem = new w9.g_2();
                        chapterItem.b = entry.getKey();
                        chapterItem.e_4 = new u9.d_2(value);
                        chapterItem.f = typeface;
                        drawerItems.add(chapterItem);
                    }
                    t9.f_2 builder = new t9.f_2();
                    Activity activity = bookReaderFragment.h();
                    // The first child of this content root is moved into the drawer further down.
                    builder.d = (ViewGroup) activity.findViewById(android.R.id.content);
                    builder.b = activity;
                    builder.c = new LinearLayoutManager(1, false);
                    l9.c_2 itemAdapter = builder.w;
                    itemAdapter.k(itemAdapter.j(drawerItems), true, null);
                    Activity builderActivity = builder.b;
                    if (builderActivity == null) {
                        throw new RuntimeException("please pass an activity first to use this call");
                    }
                    builder.k = s9.a_2.a(builderActivity, 200);
                    builder.f = Boolean.TRUE;
                    builder.D = new BookOpenCallback(bookReaderFragment, 1);
                    builder.l = 8388611;
                    // The builder is single-use. A second build throws here.
                    if (builder.a) {
                        throw new RuntimeException("you must not reuse a DrawerBuilder builder");
                    }
                    if (builder.b == null) {
                        throw new RuntimeException("please pass an activity");
                    }
                    // The flag is set before any inflation, so a build that fails partway still
                    // cannot be retried on the same builder.
                    builder.a = true;
                    if (builder.g == null) {
                        builder.g = (DrawerLayout) builder.b.getLayoutInflater().inflate(R.layout.material_drawer, builder.d, false);
                    }
                    builder.b.findViewById(android.R.id.content);
                    ViewGroup rootView = builder.d;
                    boolean translucent = builder.e;
                    ViewGroup drawerLayout = builder.g;
                    if (drawerLayout == null) {
                        throw new RuntimeException("please pass a container");
                    }
                    // The existing content view is detached and then added inside the drawer
                    // layout, because a View can have only one parent. The drawer layout then
                    // takes its place in the content root.
                    View childAt = rootView.getChildAt(0);
                    rootView.removeView(childAt);
                    drawerLayout.addView(childAt, new FrameLayout.LayoutParams(-1, -1));
                    rootView.addView(drawerLayout, new ViewGroup.LayoutParams(-1, -1));
                    if (translucent) {
                        activity.getWindow().addFlags(Integer.MIN_VALUE);
                    }
                    if (translucent) {
                        aa.a_2.d(activity, 67108864, false);
                        activity.getWindow().setStatusBarColor(0);
                    }
                    builder.g.a(new t9.b_2(builder));
                    ScrimInsetsRelativeLayout slider = (ScrimInsetsRelativeLayout) builder.b.getLayoutInflater().inflate(R.layout.material_drawer_slider, builder.g, false);
                    builder.h = slider;
                    slider.setBackgroundColor(aa.a_2.c(builder.b, R.attr.material_drawer_background, R.color.material_drawer_background));
                    DrawerLayout.d_2 sliderParams = (DrawerLayout.d_2) builder.h.getLayoutParams();
                    if (sliderParams != null) {
                        sliderParams.a = builder.l;
                        // For gravity 5 or 8388613, the right margin is zeroed and the drawer
                        // margin is applied on the left instead.
                        if (builder.l != null && (builder.l.intValue() == 5 || builder.l.intValue() == 8388613)) {
                            sliderParams.rightMargin = 0;
                            sliderParams.setMarginEnd(0);
                            sliderParams.leftMargin = builder.b.getResources().getDimensionPixelSize(R.dimen.material_drawer_margin);
                            sliderParams.setMarginEnd(builder.b.getResources().getDimensionPixelSize(R.dimen.material_drawer_margin));
                        }
                        int sliderWidth = builder.k;
                        // Only a width of -1 or less is derived. For example, a 1080 px screen
                        // with a 168 px action bar gives 912, which is then capped at
                        // material_drawer_width.
                        if (sliderWidth <= -1) {
                            // Screen width minus the action bar height, capped at the default drawer width
                            Context builderContext = builder.b;
                            int widthPixels = builderContext.getResources().getDisplayMetrics().widthPixels;
                            TypedArray array = null;
                            int actionBarSize;
                            // The TypedArray is recycled on both paths. On failure it is recycled
                            // before the exception is rethrown.
                            try {
                                array = builderContext.getTheme().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
                                actionBarSize = array.getDimensionPixelSize(0, 0);
                            } catch (Throwable e) {
                                if (array != null) {
                                    array.recycle();
                                }
                                throw e;
                            }
                            array.recycle();
                            // A theme that resolves actionBarSize to 0 falls back to the default
                            // material action bar height.
                            sliderWidth = Math.min(widthPixels - (actionBarSize == 0
                                            ? builderContext.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                                            : actionBarSize),
                                    builderContext.getResources().getDimensionPixelSize(R.dimen.material_drawer_width));
                        }
                        sliderParams.width = sliderWidth;
                        builder.h.setLayoutParams(sliderParams);
                    }
                    // An existing recycler is reused as is. Only a newly inflated one gets the
                    // animator, padding and layout manager set here.
                    View recyclerContainer = builder.t;
                    if (recyclerContainer == null) {
                        recyclerContainer = LayoutInflater.from(builder.b).inflate(R.layout.material_drawer_recycler_view, builder.h, false);
                        builder.t = (RecyclerView) recyclerContainer.findViewById(R.id.material_drawer_recycler_view);
                        builder.t.setItemAnimator(builder.z);
                        builder.t.setFadingEdgeLength(0);
                        builder.t.setClipToPadding(false);
                        builder.t.setLayoutManager(builder.c);
                        Boolean statusBarPadding = builder.f;
                        // Top padding is dropped only when f is explicitly FALSE. Null or TRUE (it
                        // is set TRUE above) applies aa.a_2.b.
                        int topPadding = statusBarPadding != null && !statusBarPadding.booleanValue() ? 0 : aa.a_2.b(builder.b);
                        builder.t.setPadding(0, topPadding, 0, 0);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                    layoutParams.weight = 1.0f;
                    builder.h.addView(recyclerContainer, layoutParams);
                    // A colour in i takes precedence over a resource in j. For both, -1 means
                    // unset.
                    int backgroundColor = builder.i;
                    if (backgroundColor != -1) {
                        builder.h.setBackgroundColor(b0.a_2.a(builder.b, backgroundColor));
                    } else {
                        int backgroundRes = builder.j;
                        if (backgroundRes != -1) {
                            View sliderView = builder.h;
                            Context context = sliderView.getContext();
                            Drawable drawable = b0.a_2.c_2.b(context, backgroundRes);
                            sliderView.setBackground(drawable);
                        }
                    }
                    t9.c_2 footerClickListener = new t9.c_2(builder);
                    Context sliderContext = builder.h.getContext();
                    List<x9.a_2> footerItems = builder.A;
                    // A footer is built only from a non-empty list. Disabled items are still shown
                    // but get no click listener.
                    if (footerItems != null && footerItems.size() > 0) {
                        LinearLayout footer = new LinearLayout(sliderContext);
                        footer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        footer.setOrientation(1);
                        footer.setBackgroundColor(aa.a_2.c(sliderContext, R.attr.material_drawer_background, R.color.material_drawer_background));
                        for (x9.a_2 footerItem : builder.A) {
                            View itemView = footerItem.o(footer.getContext(), footer);
                            itemView.setTag(footerItem);
                            if (footerItem.isEnabled()) {
                                itemView.setOnClickListener(footerClickListener);
                            }
                            footer.addView(itemView);
                            int dimensionPixelSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.material_drawer_vertical_padding);
                            itemView.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
                        }
                        footer.setPadding(0, 0, 0, 0);
                        builder.q = footer;
                    }
                    // The footer gets a fixed id so the list and the optional shadow can be
                    // positioned against it.
                    if (builder.q != null) {
                        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(-1, -2);
                        footerParams.addRule(12, 1);
                        builder.q.setId(R.id.material_drawer_sticky_footer);
                        builder.h.addView(builder.q, footerParams);

                        RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams) builder.t.getLayoutParams();
                        listParams.addRule(2, R.id.material_drawer_sticky_footer);
                        builder.t.setLayoutParams(listParams);

                        if (builder.s) {
                            View shadow = new View(sliderContext);
                            builder.r = shadow;
                            shadow.setBackgroundResource(R.drawable.material_drawer_shadow_top);
                            builder.h.addView(builder.r, -1, sliderContext.getResources().getDimensionPixelSize(R.dimen.material_drawer_sticky_footer_elevation));
                            RelativeLayout.LayoutParams shadowParams = (RelativeLayout.LayoutParams) builder.r.getLayoutParams();
                            shadowParams.addRule(2, R.id.material_drawer_sticky_footer);
                            builder.r.setLayoutParams(shadowParams);
                        }
                        RecyclerView recyclerView = builder.t;
                        recyclerView.setPadding(recyclerView.getPaddingLeft(), builder.t.getPaddingTop(), builder.t.getPaddingRight(), sliderContext.getResources().getDimensionPixelSize(R.dimen.material_drawer_padding));
                    }
                    k9.b_2<x9.a_2> adapter = builder.u;
                    adapter.i.b = false;
                    builder.t.setAdapter(adapter);
                    builder.u.i.k();
                    builder.u.i.n(0, false, false);

                    k9.b_2<x9.a_2> drawerAdapter = builder.u;
                    drawerAdapter.k = new t9.d_2(builder);
                    drawerAdapter.l = new t9.e_2(builder);

                    RecyclerView drawerRecycler = builder.t;
                    if (drawerRecycler != null) {
                        drawerRecycler.h0(0);
                    }
                    t9.a_2 drawer = new t9.a_2(builder);
                    // After this point the builder no longer holds the activity.
                    builder.b = null;
                    builder.h.setId(R.id.material_drawer_slider_layout);
                    // Index 1 puts the slider after the main content at index 0.
                    builder.g.addView(builder.h, 1);
                    bookReaderFragment.drawer = drawer;
                    // The header is attached only when the cover exists, matching the image load
                    // above.
                    if (coverFile.exists()) {
                        t9.a_2 headerDrawer = bookReaderFragment.drawer;
                        View headerView = headerBinding.l;
                        l9.c_2 headerAdapter = headerDrawer.a.v;
                        headerAdapter.c.c(headerAdapter.a.t(headerAdapter.b));

                        l9.c_2<x9.a_2, x9.a_2> headerItems = headerDrawer.a.v;
                        x9.a_2[] headers = new x9.a_2[1];
                        w9.f_2 headerItem = new w9.f_2();
                        headerItem.f = headerView;
                        headerItem.h = true;
                        headerItem.e = null;
                        headerItem.g = 1;
                        headers[0] = headerItem;
                        headerItems.h(headers);

                        ViewGroup drawerList = headerDrawer.a.t;
                        // With the header in place, the list's top padding from the builder is
                        // cleared.
                        drawerList.setPadding(drawerList.getPaddingLeft(), 0, headerDrawer.a.t.getPaddingRight(), headerDrawer.a.t.getPaddingBottom());
                    }
                    // Select the first drawer item and notify the click listener
                    t9.a_2 currentDrawer = bookReaderFragment.drawer;
                    o9.b_2<x9.a_2> selectExtension = (o9.b_2) currentDrawer.a.u.h.get(o9.b_2.class);
                    if (selectExtension != null) {
                        selectExtension.k();
                        selectExtension.p(0L, false, true);
                        k9.b_2<x9.a_2> itemsAdapter = currentDrawer.a.u;
                        Objects.requireNonNull(itemsAdapter);
                        // A null key from the lookup means the first item was not found. In that
                        // case no click is dispatched and c() is not called.
                        m2.b_2 match = itemsAdapter.z(new k9.c_2(itemsAdapter, 0L), 0, true);
                        Object matchKey = match.j;
                        j0.c_2 found;
                        if (matchKey == null) {
                            found = null;
                        } else {
                            found = new j0.c_2<>(matchKey, match.k);
                        }
                        if (found != null) {
                            int position = -1;
                            Integer foundPosition = (Integer) found.b;
                            if (foundPosition != null) {
                                position = foundPosition;
                            }
                            // The position defaults to -1, so a missing position never reaches the
                            // listener.
                            if (position >= 0) {
                                x9.a_2 selectedItem = currentDrawer.a.u.s(position);
                                t9.a_2.a_3 clickListener = currentDrawer.a.D;
                                // builder.D was set to a BookOpenCallback above, so the cast
                                // holds. The null view passed along is never read by a().
                                if (clickListener != null) {
                                    ((BookOpenCallback) clickListener).a(null, position, selectedItem);
                                }
                            }
                            currentDrawer.a.c();
                        }
                    }

                    // The menu button becomes visible only after the drawer is built successfully.
                    bookReaderFragment.binding.menuButton.setVisibility(View.VISIBLE);
                    bookReaderFragment.binding.menuButton.setOnClickListener(new ReaderClickListener(bookReaderFragment, 0));
                    return;
                }
            }
        }
        // Reached from every failure path of the folder check and the parse.
        bookReaderFragment.setViewState(2);
    }
}
