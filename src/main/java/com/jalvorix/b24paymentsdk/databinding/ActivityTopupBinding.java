/*
 * Binds the activity_topup layout to typed view references so callers read fields instead of
 * looking views up by id. A caller either inflates the layout through one of the inflate overloads
 * or passes an already inflated root to bind. Both paths end in bind, which looks up every
 * required descendant once, in a fixed order, and hands the results to the private constructor.
 * The resulting object holds only final references to the same view objects the hierarchy holds,
 * so it adds no state of its own. If any required view is absent, bind throws instead of returning
 * a partly filled binding.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances exist only through bind, since the constructor is private. Every public field
 * therefore points at a view that was actually found in the hierarchy when bind ran.
 */
public final class ActivityTopupBinding implements ViewBinding {
  /**
   * The hierarchy's root, returned by getRoot. bind casts the view it receives to
   * CoordinatorLayout, so a root of any other type fails there with a ClassCastException rather
   * than in a lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field is typed to the class bind expects for its id. The generic result of
   * findChildViewById is assigned to that type, so a view of another class under the same id fails
   * with a ClassCastException during bind.
   */
  @NonNull
  public final ImageButton amountClearButton;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final LinearLayoutCompat balanceContainer;

  @NonNull
  public final MaterialCardView bottomNavContainer;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final AppCompatTextView chooseAmount;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final MaterialCardView inputAmountContainer;

  @NonNull
  public final AppCompatTextView inputAmountCurrency;

  @NonNull
  public final LinearLayoutCompat inputAmountMain;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching for it, so this
   * field and getRoot always yield the identical view.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Declared as plain View, so only the View API is available through it; topUpToolbar and
   * walletCardBg are typed the same way.
   */
  @NonNull
  public final View pmBottomLine;

  @NonNull
  public final LinearLayoutCompat poweredByBill24Container;

  @NonNull
  public final ConstraintLayout recentTransactionsContainer;

  @NonNull
  public final ProgressBar recentTransactionsLoading;

  @NonNull
  public final RecyclerView recentTransactionsRecycler;

  @NonNull
  public final AppCompatTextView recentTransactionsTitle;

  @NonNull
  public final LinearLayoutCompat toolbarContainer;

  @NonNull
  public final AppCompatTextView topUpDigitalWalletAmount;

  @NonNull
  public final AppCompatTextView topUpDigitalWalletCurrency;

  @NonNull
  public final AppCompatTextView topUpDigitalWalletSymbol;

  @NonNull
  public final AppCompatTextView topUpDigitalWalletTitle;

  @NonNull
  public final ConstraintLayout topUpFirstContainer;

  @NonNull
  public final CardView topUpFrame;

  @NonNull
  public final FrameLayout topUpHistoryIconContainer;

  @NonNull
  public final AppCompatImageView topUpNavigationBack;

  @NonNull
  public final LinearLayoutCompat topUpNavigationBackContainer;

  @NonNull
  public final LinearLayoutCompat topUpSecondContainer;

  @NonNull
  public final View topUpToolbar;

  @NonNull
  public final AppCompatTextView topUpToolbarTitle;

  @NonNull
  public final AppCompatTextView topuUpDigitalWalletBalanceTitle;

  @NonNull
  public final AppCompatTextView topuUpDigitalWalletNo;

  @NonNull
  public final RecyclerView topupRecycler;

  @NonNull
  public final SwipeRefreshLayout topupSwipeRefresh;

  @NonNull
  public final AppCompatTextView txtBill24;

  @NonNull
  public final AppCompatTextView txtPoweredBy;

  @NonNull
  public final AppCompatTextView viewAllTransactions;

  @NonNull
  public final View walletCardBg;

  @NonNull
  public final AppCompatImageView walletIcon;

  @NonNull
  public final FrameLayout walletIconContainer;

  /**
   * Only stores references and checks nothing itself, relying on bind to have rejected every null
   * before calling. The parameter order must match the argument list in bind exactly: many
   * parameters share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private ActivityTopupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton amountClearButton, @NonNull TextInputEditText amountInput,
      @NonNull LinearLayoutCompat balanceContainer,
      @NonNull MaterialCardView bottomNavContainer, @NonNull AppCompatButton buttonContinue,
      @NonNull AppCompatTextView chooseAmount, @NonNull Guideline guidelineHeader,
      @NonNull MaterialCardView inputAmountContainer,
      @NonNull AppCompatTextView inputAmountCurrency,
      @NonNull LinearLayoutCompat inputAmountMain, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nestedScroll, @NonNull View pmBottomLine,
      @NonNull LinearLayoutCompat poweredByBill24Container,
      @NonNull ConstraintLayout recentTransactionsContainer,
      @NonNull ProgressBar recentTransactionsLoading,
      @NonNull RecyclerView recentTransactionsRecycler,
      @NonNull AppCompatTextView recentTransactionsTitle,
      @NonNull LinearLayoutCompat toolbarContainer,
      @NonNull AppCompatTextView topUpDigitalWalletAmount,
      @NonNull AppCompatTextView topUpDigitalWalletCurrency,
      @NonNull AppCompatTextView topUpDigitalWalletSymbol,
      @NonNull AppCompatTextView topUpDigitalWalletTitle,
      @NonNull ConstraintLayout topUpFirstContainer, @NonNull CardView topUpFrame,
      @NonNull FrameLayout topUpHistoryIconContainer,
      @NonNull AppCompatImageView topUpNavigationBack,
      @NonNull LinearLayoutCompat topUpNavigationBackContainer,
      @NonNull LinearLayoutCompat topUpSecondContainer, @NonNull View topUpToolbar,
      @NonNull AppCompatTextView topUpToolbarTitle,
      @NonNull AppCompatTextView topuUpDigitalWalletBalanceTitle,
      @NonNull AppCompatTextView topuUpDigitalWalletNo, @NonNull RecyclerView topupRecycler,
      @NonNull SwipeRefreshLayout topupSwipeRefresh, @NonNull AppCompatTextView txtBill24,
      @NonNull AppCompatTextView txtPoweredBy, @NonNull AppCompatTextView viewAllTransactions,
      @NonNull View walletCardBg, @NonNull AppCompatImageView walletIcon,
      @NonNull FrameLayout walletIconContainer) {
    this.rootView = rootView;
    this.amountClearButton = amountClearButton;
    this.amountInput = amountInput;
    this.balanceContainer = balanceContainer;
    this.bottomNavContainer = bottomNavContainer;
    this.buttonContinue = buttonContinue;
    this.chooseAmount = chooseAmount;
    this.guidelineHeader = guidelineHeader;
    this.inputAmountContainer = inputAmountContainer;
    this.inputAmountCurrency = inputAmountCurrency;
    this.inputAmountMain = inputAmountMain;
    this.main = main;
    this.nestedScroll = nestedScroll;
    this.pmBottomLine = pmBottomLine;
    this.poweredByBill24Container = poweredByBill24Container;
    this.recentTransactionsContainer = recentTransactionsContainer;
    this.recentTransactionsLoading = recentTransactionsLoading;
    this.recentTransactionsRecycler = recentTransactionsRecycler;
    this.recentTransactionsTitle = recentTransactionsTitle;
    this.toolbarContainer = toolbarContainer;
    this.topUpDigitalWalletAmount = topUpDigitalWalletAmount;
    this.topUpDigitalWalletCurrency = topUpDigitalWalletCurrency;
    this.topUpDigitalWalletSymbol = topUpDigitalWalletSymbol;
    this.topUpDigitalWalletTitle = topUpDigitalWalletTitle;
    this.topUpFirstContainer = topUpFirstContainer;
    this.topUpFrame = topUpFrame;
    this.topUpHistoryIconContainer = topUpHistoryIconContainer;
    this.topUpNavigationBack = topUpNavigationBack;
    this.topUpNavigationBackContainer = topUpNavigationBackContainer;
    this.topUpSecondContainer = topUpSecondContainer;
    this.topUpToolbar = topUpToolbar;
    this.topUpToolbarTitle = topUpToolbarTitle;
    this.topuUpDigitalWalletBalanceTitle = topuUpDigitalWalletBalanceTitle;
    this.topuUpDigitalWalletNo = topuUpDigitalWalletNo;
    this.topupRecycler = topupRecycler;
    this.topupSwipeRefresh = topupSwipeRefresh;
    this.txtBill24 = txtBill24;
    this.txtPoweredBy = txtPoweredBy;
    this.viewAllTransactions = viewAllTransactions;
    this.walletCardBg = walletCardBg;
    this.walletIcon = walletIcon;
    this.walletIconContainer = walletIconContainer;
  }

  /**
   * Returns the view that was passed to bind, or that inflate produced; it is the same object
   * stored in main.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_topup and binds it. parent may be null only when attachToParent is
   * false, because attaching calls addView on it.
   */
  @NonNull
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, which is what bind needs to cast. When parent is not null, it still supplies the
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_topup, parent, false);
    // Attaching is done by hand with addView, which appends the root as the parent's last child.
    // This happens before bind runs, so the view is already in the parent when the lookups start.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so a missing view fails the same way whichever
    // entry point was used.
    return bind(root);
  }

  /**
   * Works on any root whose hierarchy came from this layout, including one inflated elsewhere.
   * Each id is searched among rootView's descendants, in field order, and the first miss ends the
   * search, so later ids are never looked up.
   */
  @NonNull
  public static ActivityTopupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, not after, because after a break it must still identify the
      // view that was not found.
      id = R.id.amount_clear_button;
      ImageButton amountClearButton = ViewBindings.findChildViewById(rootView, id);
      // Each null check is the only guard for its field. A miss jumps past the constructor call
      // straight to the error path below the labelled block.
      if (amountClearButton == null) {
        break missingId;
      }

      // For example, if amount_clear_button is present but amount_input is not, id now holds
      // R.id.amount_input. The check below then breaks out, and the thrown message names
      // amount_input; balance_container and the ids after it are not searched.
      id = R.id.amount_input;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.balance_container;
      LinearLayoutCompat balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.bottom_nav_container;
      MaterialCardView bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.button_continue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.choose_amount;
      AppCompatTextView chooseAmount = ViewBindings.findChildViewById(rootView, id);
      if (chooseAmount == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.input_amount_container;
      MaterialCardView inputAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountContainer == null) {
        break missingId;
      }

      id = R.id.input_amount_currency;
      AppCompatTextView inputAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountCurrency == null) {
        break missingId;
      }

      id = R.id.input_amount_main;
      LinearLayoutCompat inputAmountMain = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountMain == null) {
        break missingId;
      }

      // The root is not searched for, since findChildViewById looks only below rootView. It is
      // taken by cast instead and reused as main; this cast cannot break the block, it can only
      // throw.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      // Lookups resume after the root cast. id still held R.id.input_amount_main at this point and
      // is overwritten here before the next search.
      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pm_bottom_line;
      View pmBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (pmBottomLine == null) {
        break missingId;
      }

      id = R.id.powered_by_bill24_container;
      LinearLayoutCompat poweredByBill24Container = ViewBindings.findChildViewById(rootView, id);
      if (poweredByBill24Container == null) {
        break missingId;
      }

      id = R.id.recent_transactions_container;
      ConstraintLayout recentTransactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentTransactionsContainer == null) {
        break missingId;
      }

      id = R.id.recent_transactions_loading;
      ProgressBar recentTransactionsLoading = ViewBindings.findChildViewById(rootView, id);
      if (recentTransactionsLoading == null) {
        break missingId;
      }

      id = R.id.recent_transactions_recycler;
      RecyclerView recentTransactionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentTransactionsRecycler == null) {
        break missingId;
      }

      id = R.id.recent_transactions_title;
      AppCompatTextView recentTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayoutCompat toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.top_up_digital_wallet_amount;
      AppCompatTextView topUpDigitalWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (topUpDigitalWalletAmount == null) {
        break missingId;
      }

      id = R.id.top_up_digital_wallet_currency;
      AppCompatTextView topUpDigitalWalletCurrency = ViewBindings.findChildViewById(rootView, id);
      if (topUpDigitalWalletCurrency == null) {
        break missingId;
      }

      id = R.id.top_up_digital_wallet_symbol;
      AppCompatTextView topUpDigitalWalletSymbol = ViewBindings.findChildViewById(rootView, id);
      if (topUpDigitalWalletSymbol == null) {
        break missingId;
      }

      id = R.id.top_up_digital_wallet_title;
      AppCompatTextView topUpDigitalWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (topUpDigitalWalletTitle == null) {
        break missingId;
      }

      id = R.id.top_up_first_container;
      ConstraintLayout topUpFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (topUpFirstContainer == null) {
        break missingId;
      }

      // The declared type here is CardView while several other containers are MaterialCardView.
      // The assignment therefore accepts any CardView subclass found under this id.
      id = R.id.top_up_frame;
      CardView topUpFrame = ViewBindings.findChildViewById(rootView, id);
      if (topUpFrame == null) {
        break missingId;
      }

      id = R.id.top_up_history_icon_container;
      FrameLayout topUpHistoryIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (topUpHistoryIconContainer == null) {
        break missingId;
      }

      id = R.id.top_up_navigation_back;
      AppCompatImageView topUpNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (topUpNavigationBack == null) {
        break missingId;
      }

      id = R.id.top_up_navigation_back_container;
      LinearLayoutCompat topUpNavigationBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (topUpNavigationBackContainer == null) {
        break missingId;
      }

      id = R.id.top_up_second_container;
      LinearLayoutCompat topUpSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (topUpSecondContainer == null) {
        break missingId;
      }

      id = R.id.top_up_toolbar;
      View topUpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topUpToolbar == null) {
        break missingId;
      }

      id = R.id.top_up_toolbar_title;
      AppCompatTextView topUpToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topUpToolbarTitle == null) {
        break missingId;
      }

      id = R.id.topu_up_digital_wallet_balance_title;
      AppCompatTextView topuUpDigitalWalletBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (topuUpDigitalWalletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.topu_up_digital_wallet_no;
      AppCompatTextView topuUpDigitalWalletNo = ViewBindings.findChildViewById(rootView, id);
      if (topuUpDigitalWalletNo == null) {
        break missingId;
      }

      id = R.id.topup_recycler;
      RecyclerView topupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topupRecycler == null) {
        break missingId;
      }

      // Every lookup is by id alone. If a layout reuses an id, findChildViewById returns whichever
      // match it reaches first, and the binding holds only that one.
      id = R.id.topup_swipe_refresh;
      SwipeRefreshLayout topupSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (topupSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.txt_bill24;
      AppCompatTextView txtBill24 = ViewBindings.findChildViewById(rootView, id);
      if (txtBill24 == null) {
        break missingId;
      }

      id = R.id.txt_powered_by;
      AppCompatTextView txtPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (txtPoweredBy == null) {
        break missingId;
      }

      id = R.id.view_all_transactions;
      AppCompatTextView viewAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTransactions == null) {
        break missingId;
      }

      id = R.id.wallet_card_bg;
      View walletCardBg = ViewBindings.findChildViewById(rootView, id);
      if (walletCardBg == null) {
        break missingId;
      }

      id = R.id.wallet_icon;
      AppCompatImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, no break was taken, and control reaches the constructor call
      // instead of the error path.
      id = R.id.wallet_icon_container;
      FrameLayout walletIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletIconContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, so
      // root and main refer to the same object.
      return new ActivityTopupBinding((CoordinatorLayout) rootView, amountClearButton, amountInput,
          balanceContainer, bottomNavContainer, buttonContinue, chooseAmount, guidelineHeader,
          inputAmountContainer, inputAmountCurrency, inputAmountMain, main, nestedScroll,
          pmBottomLine, poweredByBill24Container, recentTransactionsContainer,
          recentTransactionsLoading, recentTransactionsRecycler, recentTransactionsTitle,
          toolbarContainer, topUpDigitalWalletAmount, topUpDigitalWalletCurrency,
          topUpDigitalWalletSymbol, topUpDigitalWalletTitle, topUpFirstContainer, topUpFrame,
          topUpHistoryIconContainer, topUpNavigationBack, topUpNavigationBackContainer,
          topUpSecondContainer, topUpToolbar, topUpToolbarTitle, topuUpDigitalWalletBalanceTitle,
          topuUpDigitalWalletNo, topupRecycler, topupSwipeRefresh, txtBill24, txtPoweredBy,
          viewAllTransactions, walletCardBg, walletIcon, walletIconContainer);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry. It
    // throws Resources.NotFoundException if the id is unknown to these resources, which would
    // replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with absent views. The
    // message carries the resolved name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
