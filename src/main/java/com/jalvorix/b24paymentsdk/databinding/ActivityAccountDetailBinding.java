/*
 * Wraps the account-detail screen's inflated view tree in one object whose public final fields
 * hold direct references to its named views, so callers reach them without doing their own
 * lookups. Control enters through either inflate overload, which inflates
 * R.layout.activity_account_detail and passes the root to bind; bind can also be called directly
 * on a tree inflated elsewhere. bind looks up each view by id in a fixed order and builds an
 * instance only when all of them are present; otherwise it throws, naming the first id it could
 * not find. The included no-data section is wrapped in its own NoDataDisplayLayoutBinding, so its
 * inner views are reached through accDetailNoData. An instance holds nothing beyond these
 * references, and none of them change after construction.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, after every lookup has succeeded, so a built instance never holds a null view
 * reference.
 */
public final class ActivityAccountDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object here and into
   * main, so the two always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat abc;

  @NonNull
  public final AppCompatTextView accDetailAmountText;

  @NonNull
  public final AppCompatTextView accDetailAmountValue;

  @NonNull
  public final FrameLayout accDetailBgIcon;

  @NonNull
  public final AppCompatTextView accDetailCurrencyText;

  @NonNull
  public final AppCompatTextView accDetailCurrencyValue;

  @NonNull
  public final AppCompatTextView accDetailDefault;

  @NonNull
  public final AppCompatImageView accDetailDefaultIcon;

  @NonNull
  public final AppCompatTextView accDetailDisable;

  @NonNull
  public final AppCompatImageView accDetailDisableIcon;

  @NonNull
  public final AppCompatImageView accDetailIcon;

  @NonNull
  public final AppCompatTextView accDetailIdText;

  @NonNull
  public final AppCompatTextView accDetailIdValue;

  /**
   * A nested binding for the included no-data layout, not a plain view; use its own fields to
   * reach the views inside that include.
   */
  @NonNull
  public final NoDataDisplayLayoutBinding accDetailNoData;

  @NonNull
  public final FrameLayout accDetailNoDataContainer;

  @NonNull
  public final SwipeRefreshLayout accDetailRefresh;

  @NonNull
  public final AppCompatTextView accDetailTitle;

  @NonNull
  public final View accountDetailBottomLine;

  @NonNull
  public final CardView accountDetailContainer;

  @NonNull
  public final AppCompatImageView accountDetailNavigationBack;

  @NonNull
  public final LinearLayoutCompat accountDetailNavigationBackContainer;

  @NonNull
  public final Toolbar accountDetailToolbar;

  @NonNull
  public final AppCompatTextView accountDetailToolbarTitle;

  @NonNull
  public final ConstraintLayout accountRow;

  @NonNull
  public final LinearLayoutCompat balanceAmountRow;

  @NonNull
  public final AppCompatButton buttonTopup;

  @NonNull
  public final AppCompatTextView collonWalletCurrency;

  @NonNull
  public final AppCompatTextView collonWalletId;

  @NonNull
  public final AppCompatTextView collonWalletNo;

  @NonNull
  public final LinearLayoutCompat disableAccContainer;

  @NonNull
  public final AppCompatImageView iconEdit;

  @NonNull
  public final FrameLayout iconEditContainer;

  @NonNull
  public final FrameLayout inActiveContainer;

  @NonNull
  public final AppCompatTextView inActiveText;

  /**
   * Unlike the other fields, this one is not found by id: bind casts the root view itself into it,
   * so main and getRoot() return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final ProgressBar mainProgressbar;

  @NonNull
  public final FrameLayout mainProgressbarContainer;

  @NonNull
  public final NestedScrollView nestedScrollMain;

  @NonNull
  public final LinearLayoutCompat poweredByBill24Container;

  @NonNull
  public final ConstraintLayout recentTransactionsContainer;

  @NonNull
  public final ProgressBar recentTransactionsLoading;

  /**
   * Only the reference is stored; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recentTransactionsRecycler;

  @NonNull
  public final AppCompatTextView recentTransactionsTitle;

  @NonNull
  public final LinearLayoutCompat setDefaultContainer;

  @NonNull
  public final Space spacing;

  @NonNull
  public final AppCompatTextView txtBill24;

  @NonNull
  public final AppCompatTextView txtPoweredBy;

  @NonNull
  public final AppCompatTextView viewAllTransactions;

  /**
   * Typed as plain View, like accountDetailBottomLine, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View walletCardBg;

  /**
   * Takes one argument per field, in declaration order, and only stores them; it checks nothing
   * itself, so the non-null guarantee depends entirely on bind, its only caller.
   */
  private ActivityAccountDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat abc, @NonNull AppCompatTextView accDetailAmountText,
      @NonNull AppCompatTextView accDetailAmountValue, @NonNull FrameLayout accDetailBgIcon,
      @NonNull AppCompatTextView accDetailCurrencyText,
      @NonNull AppCompatTextView accDetailCurrencyValue, @NonNull AppCompatTextView accDetailDefault,
      @NonNull AppCompatImageView accDetailDefaultIcon,
      @NonNull AppCompatTextView accDetailDisable, @NonNull AppCompatImageView accDetailDisableIcon,
      @NonNull AppCompatImageView accDetailIcon, @NonNull AppCompatTextView accDetailIdText,
      @NonNull AppCompatTextView accDetailIdValue, @NonNull NoDataDisplayLayoutBinding accDetailNoData,
      @NonNull FrameLayout accDetailNoDataContainer,
      @NonNull SwipeRefreshLayout accDetailRefresh, @NonNull AppCompatTextView accDetailTitle,
      @NonNull View accountDetailBottomLine, @NonNull CardView accountDetailContainer,
      @NonNull AppCompatImageView accountDetailNavigationBack,
      @NonNull LinearLayoutCompat accountDetailNavigationBackContainer,
      @NonNull Toolbar accountDetailToolbar,
      @NonNull AppCompatTextView accountDetailToolbarTitle, @NonNull ConstraintLayout accountRow,
      @NonNull LinearLayoutCompat balanceAmountRow, @NonNull AppCompatButton buttonTopup,
      @NonNull AppCompatTextView collonWalletCurrency, @NonNull AppCompatTextView collonWalletId,
      @NonNull AppCompatTextView collonWalletNo,
      @NonNull LinearLayoutCompat disableAccContainer, @NonNull AppCompatImageView iconEdit,
      @NonNull FrameLayout iconEditContainer, @NonNull FrameLayout inActiveContainer,
      @NonNull AppCompatTextView inActiveText, @NonNull CoordinatorLayout main,
      @NonNull ProgressBar mainProgressbar, @NonNull FrameLayout mainProgressbarContainer,
      @NonNull NestedScrollView nestedScrollMain,
      @NonNull LinearLayoutCompat poweredByBill24Container,
      @NonNull ConstraintLayout recentTransactionsContainer,
      @NonNull ProgressBar recentTransactionsLoading,
      @NonNull RecyclerView recentTransactionsRecycler,
      @NonNull AppCompatTextView recentTransactionsTitle,
      @NonNull LinearLayoutCompat setDefaultContainer, @NonNull Space spacing,
      @NonNull AppCompatTextView txtBill24, @NonNull AppCompatTextView txtPoweredBy,
      @NonNull AppCompatTextView viewAllTransactions, @NonNull View walletCardBg) {
    this.rootView = rootView;
    this.abc = abc;
    this.accDetailAmountText = accDetailAmountText;
    this.accDetailAmountValue = accDetailAmountValue;
    this.accDetailBgIcon = accDetailBgIcon;
    this.accDetailCurrencyText = accDetailCurrencyText;
    this.accDetailCurrencyValue = accDetailCurrencyValue;
    this.accDetailDefault = accDetailDefault;
    this.accDetailDefaultIcon = accDetailDefaultIcon;
    this.accDetailDisable = accDetailDisable;
    this.accDetailDisableIcon = accDetailDisableIcon;
    this.accDetailIcon = accDetailIcon;
    this.accDetailIdText = accDetailIdText;
    this.accDetailIdValue = accDetailIdValue;
    this.accDetailNoData = accDetailNoData;
    this.accDetailNoDataContainer = accDetailNoDataContainer;
    this.accDetailRefresh = accDetailRefresh;
    this.accDetailTitle = accDetailTitle;
    this.accountDetailBottomLine = accountDetailBottomLine;
    this.accountDetailContainer = accountDetailContainer;
    this.accountDetailNavigationBack = accountDetailNavigationBack;
    this.accountDetailNavigationBackContainer = accountDetailNavigationBackContainer;
    this.accountDetailToolbar = accountDetailToolbar;
    this.accountDetailToolbarTitle = accountDetailToolbarTitle;
    this.accountRow = accountRow;
    this.balanceAmountRow = balanceAmountRow;
    this.buttonTopup = buttonTopup;
    this.collonWalletCurrency = collonWalletCurrency;
    this.collonWalletId = collonWalletId;
    this.collonWalletNo = collonWalletNo;
    this.disableAccContainer = disableAccContainer;
    this.iconEdit = iconEdit;
    this.iconEditContainer = iconEditContainer;
    this.inActiveContainer = inActiveContainer;
    this.inActiveText = inActiveText;
    this.main = main;
    this.mainProgressbar = mainProgressbar;
    this.mainProgressbarContainer = mainProgressbarContainer;
    this.nestedScrollMain = nestedScrollMain;
    this.poweredByBill24Container = poweredByBill24Container;
    this.recentTransactionsContainer = recentTransactionsContainer;
    this.recentTransactionsLoading = recentTransactionsLoading;
    this.recentTransactionsRecycler = recentTransactionsRecycler;
    this.recentTransactionsTitle = recentTransactionsTitle;
    this.setDefaultContainer = setDefaultContainer;
    this.spacing = spacing;
    this.txtBill24 = txtBill24;
    this.txtPoweredBy = txtPoweredBy;
    this.viewAllTransactions = viewAllTransactions;
    this.walletCardBg = walletCardBg;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout type, so callers get the
   * root without a cast; no lookup happens here.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for the case with no parent: the root is inflated without a parent's layout
   * parameters and is not attached anywhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the attach branch in the other overload never runs, so no
    // parent is needed on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because LayoutInflater
    // returns the parent rather than the inflated view when it attaches; the parent is used only
    // to supply layout parameters, and attaching is done separately below so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing, the exception is
    // thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CoordinatorLayout containing every id looked up below,
   * wherever that tree was inflated; it either returns a complete binding or throws, never a
   * partial one.
   */
  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      // Each step assigns id before calling findChildViewById; keep that order when adding a view,
      // because the error path reads id and would otherwise name the previous view instead of the
      // missing one.
      id = R.id.abc;
      // findChildViewById infers its return type from the variable it is assigned to, so the cast
      // is unchecked; if the layout puts a different view class under this id, a
      // ClassCastException is thrown here instead of the missing-view error below.
      LinearLayoutCompat abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.acc_detail_amount_text;
      AppCompatTextView accDetailAmountText = ViewBindings.findChildViewById(rootView, id);
      if (accDetailAmountText == null) {
        break missingId;
      }

      id = R.id.acc_detail_amount_value;
      AppCompatTextView accDetailAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (accDetailAmountValue == null) {
        break missingId;
      }

      id = R.id.acc_detail_bg_icon;
      FrameLayout accDetailBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (accDetailBgIcon == null) {
        break missingId;
      }

      id = R.id.acc_detail_currency_text;
      AppCompatTextView accDetailCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (accDetailCurrencyText == null) {
        break missingId;
      }

      id = R.id.acc_detail_currency_value;
      AppCompatTextView accDetailCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (accDetailCurrencyValue == null) {
        break missingId;
      }

      id = R.id.acc_detail_default;
      AppCompatTextView accDetailDefault = ViewBindings.findChildViewById(rootView, id);
      if (accDetailDefault == null) {
        break missingId;
      }

      id = R.id.acc_detail_default_icon;
      AppCompatImageView accDetailDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (accDetailDefaultIcon == null) {
        break missingId;
      }

      id = R.id.acc_detail_disable;
      AppCompatTextView accDetailDisable = ViewBindings.findChildViewById(rootView, id);
      if (accDetailDisable == null) {
        break missingId;
      }

      id = R.id.acc_detail_disable_icon;
      AppCompatImageView accDetailDisableIcon = ViewBindings.findChildViewById(rootView, id);
      if (accDetailDisableIcon == null) {
        break missingId;
      }

      id = R.id.acc_detail_icon;
      AppCompatImageView accDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (accDetailIcon == null) {
        break missingId;
      }

      id = R.id.acc_detail_id_text;
      AppCompatTextView accDetailIdText = ViewBindings.findChildViewById(rootView, id);
      if (accDetailIdText == null) {
        break missingId;
      }

      id = R.id.acc_detail_id_value;
      AppCompatTextView accDetailIdValue = ViewBindings.findChildViewById(rootView, id);
      if (accDetailIdValue == null) {
        break missingId;
      }

      id = R.id.acc_detail_no_data;
      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked here, and the views inside it are handled by the nested bind on the next step.
      View accDetailNoData = ViewBindings.findChildViewById(rootView, id);
      if (accDetailNoData == null) {
        break missingId;
      }
      // Any exception from this nested bind is not caught here, so it leaves bind before any of
      // the remaining lookups run and bypasses the missing-id message below.
      NoDataDisplayLayoutBinding binding_accDetailNoData = NoDataDisplayLayoutBinding.bind(accDetailNoData);

      id = R.id.acc_detail_no_data_container;
      FrameLayout accDetailNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (accDetailNoDataContainer == null) {
        break missingId;
      }

      id = R.id.acc_detail_refresh;
      SwipeRefreshLayout accDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (accDetailRefresh == null) {
        break missingId;
      }

      id = R.id.acc_detail_title;
      AppCompatTextView accDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (accDetailTitle == null) {
        break missingId;
      }

      id = R.id.account_detail_bottom_line;
      View accountDetailBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailBottomLine == null) {
        break missingId;
      }

      id = R.id.account_detail_container;
      CardView accountDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailContainer == null) {
        break missingId;
      }

      id = R.id.account_detail_navigation_back;
      AppCompatImageView accountDetailNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailNavigationBack == null) {
        break missingId;
      }

      id = R.id.account_detail_navigation_back_container;
      LinearLayoutCompat accountDetailNavigationBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailNavigationBackContainer == null) {
        break missingId;
      }

      id = R.id.account_detail_toolbar;
      Toolbar accountDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailToolbar == null) {
        break missingId;
      }

      id = R.id.account_detail_toolbar_title;
      AppCompatTextView accountDetailToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailToolbarTitle == null) {
        break missingId;
      }

      id = R.id.account_row;
      ConstraintLayout accountRow = ViewBindings.findChildViewById(rootView, id);
      if (accountRow == null) {
        break missingId;
      }

      id = R.id.balance_amount_row;
      LinearLayoutCompat balanceAmountRow = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmountRow == null) {
        break missingId;
      }

      id = R.id.button_topup;
      AppCompatButton buttonTopup = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopup == null) {
        break missingId;
      }

      id = R.id.collon_wallet_currency;
      AppCompatTextView collonWalletCurrency = ViewBindings.findChildViewById(rootView, id);
      if (collonWalletCurrency == null) {
        break missingId;
      }

      id = R.id.collon_wallet_id;
      AppCompatTextView collonWalletId = ViewBindings.findChildViewById(rootView, id);
      if (collonWalletId == null) {
        break missingId;
      }

      id = R.id.collon_wallet_no;
      AppCompatTextView collonWalletNo = ViewBindings.findChildViewById(rootView, id);
      if (collonWalletNo == null) {
        break missingId;
      }

      id = R.id.disable_acc_container;
      LinearLayoutCompat disableAccContainer = ViewBindings.findChildViewById(rootView, id);
      if (disableAccContainer == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      AppCompatImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.icon_edit_container;
      FrameLayout iconEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconEditContainer == null) {
        break missingId;
      }

      id = R.id.in_active_container;
      FrameLayout inActiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (inActiveContainer == null) {
        break missingId;
      }

      id = R.id.in_active_text;
      AppCompatTextView inActiveText = ViewBindings.findChildViewById(rootView, id);
      if (inActiveText == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root itself fills main, and the cast throws
      // ClassCastException if bind is handed a root that is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.main_progressbar;
      ProgressBar mainProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressbar == null) {
        break missingId;
      }

      id = R.id.main_progressbar_container;
      FrameLayout mainProgressbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressbarContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_main;
      NestedScrollView nestedScrollMain = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollMain == null) {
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

      id = R.id.set_default_container;
      LinearLayoutCompat setDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultContainer == null) {
        break missingId;
      }

      id = R.id.spacing;
      // A Space is treated as required like every other view here, so removing it from the layout
      // makes bind throw even though it draws nothing.
      Space spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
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
      // Last lookup; reaching the return below means every id from abc through wallet_card_bg was
      // found.
      View walletCardBg = ViewBindings.findChildViewById(rootView, id);
      if (walletCardBg == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and main end up as the same
      // object. The argument order must match the constructor's parameter list exactly: many
      // neighbouring arguments share a type, such as the run of AppCompatTextView values, so a
      // swap would still compile but bind views to the wrong fields.
      return new ActivityAccountDetailBinding((CoordinatorLayout) rootView, abc, accDetailAmountText,
          accDetailAmountValue, accDetailBgIcon, accDetailCurrencyText, accDetailCurrencyValue,
          accDetailDefault, accDetailDefaultIcon, accDetailDisable, accDetailDisableIcon,
          accDetailIcon, accDetailIdText, accDetailIdValue, binding_accDetailNoData,
          accDetailNoDataContainer, accDetailRefresh, accDetailTitle, accountDetailBottomLine,
          accountDetailContainer, accountDetailNavigationBack, accountDetailNavigationBackContainer,
          accountDetailToolbar, accountDetailToolbarTitle, accountRow, balanceAmountRow,
          buttonTopup, collonWalletCurrency, collonWalletId, collonWalletNo, disableAccContainer,
          iconEdit, iconEditContainer, inActiveContainer, inActiveText, main, mainProgressbar,
          mainProgressbarContainer, nestedScrollMain, poweredByBill24Container,
          recentTransactionsContainer, recentTransactionsLoading, recentTransactionsRecycler,
          recentTransactionsTitle, setDefaultContainer, spacing, txtBill24, txtPoweredBy,
          viewAllTransactions, walletCardBg);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // expands it to the full package:type/entry form, so a missing acc_detail_title yields a name
    // ending in :id/acc_detail_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that resource name, so a layout edit that drops or
    // renames any required id fails here at bind time rather than leaving a null field; no later
    // lookup is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
