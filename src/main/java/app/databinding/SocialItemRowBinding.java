/*
 * Binds one row of a social list to a SocialListItemVM. setViewModel stores the model and marks it
 * dirty. executeBindings later copies the title, caption and image resource, plus the nested
 * SocialItemVM's text, time, image URL and style, onto the row's views, hiding the caption, the
 * text and the caption image when their values are null. pendingFlags is the state shared by the
 * setter, invalidateAll, hasPendingBindings and executeBindings, and every access locks on the
 * binding. The private constructor maps ten views, clears their tags, creates two
 * BindingClickListener instances with ids 1 and 2, and calls invalidateAll so the first pass also
 * attaches the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM;

import listeners.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements BindingClickListener.ClickCallback. The listeners built in the constructor receive
 * this binding and the ids 1 and 2 that _internalCallbackOnClick switches on.
 */
public class SocialItemRowBinding extends SocialItemRowBinding2 implements BindingClickListener.ClickCallback {

	/**
	 * Both null: the layout has no included bindings and no extra views located only by id for
	 * mapBindings.
	 */
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// bit 1: viewModel changed, bit 2: everything invalidated
	private long pendingFlags = -1L;
	// views
	private final LinearLayout rootLayout;
	// listeners
	private final View.OnClickListener itemClickListener;
	/**
	 * Set on imgBtOptions, while itemClickListener goes on lytSocialWrapper. Both are attached
	 * only when the full-invalidation bit is dirty.
	 */
	private final View.OnClickListener optionsClickListener;

	public SocialItemRowBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
		// The count 10 sizes the array that mapBindings fills, and the private constructor reads
		// indices 0 to 9 from it.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
	}

	@Override
	public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
		// Source 1 is the whole-row listener and source 2 is the options button; any other id does
		// nothing.
		switch(sourceId) {
			case 1 : {
				// localize variables for thread safety
				// viewModel
				final SocialListItemVM viewModel = SocialItemRowBinding.this.viewModel;
				// viewModel != null
				final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				// If no model is bound yet, the row click is dropped.
				if(viewModelJavaLangObjectNull) {
					viewModel.onItemSelected();
				}
				break;
			}

			case 2: {
				// localize variables for thread safety
				// viewModel
				final SocialListItemVM viewModel = SocialItemRowBinding.this.viewModel;
				// viewModel != null
				final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

				// Same null check as case 1: an options click before setViewModel is ignored.
				if (viewModelJavaLangObjectNull) {
					viewModel.onOptionsSelected();
				}
				break;
			}
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// Locks the same monitor as executeBindings, invalidateAll and setViewModel, so the read
		// sees their latest flag writes.
		synchronized(SocialItemRowBinding.this) {
			// Any nonzero value means a bind is owed, including the initial -1 and the 2 set by
			// invalidateAll.
			if(pendingFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(SocialItemRowBinding.this) {
			// Snapshots and clears under the lock. A setViewModel arriving after this point sets
			// new bits and leads to another pass, so its change is not lost.
			dirtyFlags = pendingFlags;
			pendingFlags = 0;
		}
		// isSetOnCaption
		boolean isSetOnCaption = false;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// socialImgRes
		Integer socialImgRes = null;
		// viewModel
		SocialListItemVM viewModel = SocialItemRowBinding.this.viewModel;
		// viewModel.socialItemVM
		SocialItemVM viewModelScocialItem = null;
		// style != null
		boolean styleJavaLangObjectNull = false;
		// viewModel.socialItemVM != null
		boolean viewModelScocialItemJavaLangObjectNull = false;
		// strCaption
		String strCaption = null;
		// title
		String title = null;
		// photoUrl
		String photoUrl = null;
		// style
		Styles.Style style = null;
		// strText
		String strText = null;
		// strTime
		String strTime = null;
		// isSetOnCaption ? View.GONE : View.VISIBLE
		int isSetOnCaptionViewGONEViewVISIBLE = 0;
		// strText == null ? View.GONE : View.VISIBLE
		int strTextJavaLangObjectNullViewGONEViewVISIBLE = 0;
		// photoUrl == null ? View.GONE : View.VISIBLE
		int photoUrlJavaLangObjectNullViewGONEViewVISIBLE = 0;
		// styleJavaLangObjectNull ? style.getListDetailTextColor() : null
		String styleJavaLangObjectNullStyleGetListDetailTextColorNull = null;
		// styleJavaLangObjectNull ? style.getSecondaryBackgroundColor() : null
		String styleJavaLangObjectNullStyleGetSecondaryBackgroundColorNull = null;
		// styleJavaLangObjectNull ? style.getListDescriptionFontSize() : null
		Float styleJavaLangObjectNullStyleGetListDescriptionFontSizeNull = null;
		// styleJavaLangObjectNull ? style.getSocialTitleTextColor() : null
		String styleJavaLangObjectNullStyleGetSocialTitleTextColorNull = null;
		// styleJavaLangObjectNull ? style.getListTitleFontSize() : null
		Float styleJavaLangObjectNullStyleGetListTitleFontSizeNull = null;
		// styleJavaLangObjectNull ? style.getListTitleTextColor() : null
		String styleJavaLangObjectNullStyleGetListTitleTextColorNull = null;
		// styleJavaLangObjectNull ? style.getListDetailFontSize() : null
		Float styleJavaLangObjectNullStyleGetListDetailFontSizeNull = null;
		// Bit 1 (model changed) or bit 2 (full invalidation) re-reads every value. With neither
		// bit set, the method changes no views.
		if ((dirtyFlags & 3) != 0) {
			// viewModel != null
			viewModelJavaLangObjectNull = (viewModel) != (null);
			// With a null model every value stays null, so the texts are cleared and the null
			// checks below hide the caption, the text and the caption image.
			if (viewModelJavaLangObjectNull) {
				viewModelScocialItem = viewModel.getSocialItemVM();
				socialImgRes = viewModel.getSocialImgRes();
				title = viewModel.getTitle();
				strCaption = viewModel.getCaption();
			}
			// viewModelScocialItem != null
			viewModelScocialItemJavaLangObjectNull = (viewModelScocialItem) != (null);
			// The nested item is optional; without it the text, time, photo URL and style stay
			// null.
			if(viewModelScocialItemJavaLangObjectNull) {
				strText = viewModelScocialItem.getText();
				strTime = viewModelScocialItem.getTime();
				style = viewModelScocialItem.getStyle();
				photoUrl = viewModelScocialItem.getImageUrl();
			}
			// isSetOnCaption
			isSetOnCaption = (strCaption) == (null);
			if((dirtyFlags & 3) != 0) {
				if(isSetOnCaption) {
					dirtyFlags |= 32;
				}
				else {
					dirtyFlags |= 16;
				}
			}
			// strText == null
			boolean strTextJavaLangObjectNull = (strText) == (null);
			// style != null
			styleJavaLangObjectNull = (style) != (null);

			if((dirtyFlags & 3) != 0) {
				if(strTextJavaLangObjectNull) {
					dirtyFlags |= 8;
				}
				else {
					dirtyFlags |= 4;
				}
			}
			// photoUrl == null
			boolean photoUrlJavaLangObjectNull = (photoUrl) == (null);
			if((dirtyFlags & 3) != 0) {
				if(photoUrlJavaLangObjectNull) {
					dirtyFlags |= 128;
				}
				else {
					dirtyFlags |= 64;
				}
			}
			// isSetOnCaption is true when the caption is null. So the caption is GONE for null and
			// VISIBLE for any other value, including an empty string.
			isSetOnCaptionViewGONEViewVISIBLE = isSetOnCaption ? View.GONE : View.VISIBLE;
			// Example: strText "Hello" gives VISIBLE, and null gives GONE.
			strTextJavaLangObjectNullViewGONEViewVISIBLE = strTextJavaLangObjectNull ? View.GONE : View.VISIBLE;
			// The caption image shows only when photoUrl is non-null.
			photoUrlJavaLangObjectNullViewGONEViewVISIBLE = photoUrlJavaLangObjectNull ? View.GONE : View.VISIBLE;

			// A null style leaves all seven colour and size values null, and those nulls are still
			// passed to the setters below.
			if(styleJavaLangObjectNull) {
				styleJavaLangObjectNullStyleGetListDetailTextColorNull = style.getListDetailTextColor();
				styleJavaLangObjectNullStyleGetSecondaryBackgroundColorNull = style.getSecondaryBackgroundColor();
				styleJavaLangObjectNullStyleGetListDescriptionFontSizeNull = style.getListDescriptionFontSize();
				styleJavaLangObjectNullStyleGetSocialTitleTextColorNull = style.getSocialTitleTextColor();
				styleJavaLangObjectNullStyleGetListTitleFontSizeNull = style.getListTitleFontSize();
				styleJavaLangObjectNullStyleGetListTitleTextColorNull = style.getListTitleTextColor();
				styleJavaLangObjectNullStyleGetListDetailFontSizeNull = style.getListDetailFontSize();
			}
		}
		// Only invalidateAll sets bit 2, so the listeners are attached on the first pass after
		// construction and not on every model change. They are final and do not depend on the
		// model.
		if ((dirtyFlags & 2) != 0) {
			this.imgBtOptions.setOnClickListener(optionsClickListener);
			this.lytSocialWrapper.setOnClickListener(itemClickListener);
		}

		if ((dirtyFlags & 3) != 0) {
			// Visibility is set before loading, so a null photoUrl hides the view while
			// setImageUrl still receives null.
			this.imgVwCaption.setVisibility(photoUrlJavaLangObjectNullViewGONEViewVISIBLE);
			// Only the URL is supplied; the other nine adapter arguments are null.
			images.ImageBindingAdapter.setImageUrl(this.imgVwCaption, photoUrl,
					null, null, null, null, null, null, null, null, null);
			ImageViewBindingsKt.setImageRes(this.imgVwType, socialImgRes);
			// The caption box receives the secondary background colour, the social title colour
			// and the literal 1.
			ViewExtensionsKt.setBackgroundColorWithBorder(this.lytCaption,
					styleJavaLangObjectNullStyleGetSecondaryBackgroundColorNull,
					styleJavaLangObjectNullStyleGetSocialTitleTextColorNull,
					1);
			ViewExtensionsKt.setBackgroundColor(this.lytSocialWrapper,
					styleJavaLangObjectNullStyleGetSecondaryBackgroundColorNull);
			// Caption, text and time share the detail text colour. Caption and text use the
			// description font size, while time uses the detail font size.
			TextViewBindingAdapter.setText(this.txtVwCaption, strCaption);
			this.txtVwCaption.setVisibility(isSetOnCaptionViewGONEViewVISIBLE);
			ViewExtensionsKt.setTextColor(this.txtVwCaption, styleJavaLangObjectNullStyleGetListDetailTextColorNull);
			TextViewBindingsKt.setTextSizeSP(this.txtVwCaption, styleJavaLangObjectNullStyleGetListDescriptionFontSizeNull);
			TextViewBindingAdapter.setText(this.txtVwText, strText);
			this.txtVwText.setVisibility(strTextJavaLangObjectNullViewGONEViewVISIBLE);
			ViewExtensionsKt.setTextColor(this.txtVwText, styleJavaLangObjectNullStyleGetListDetailTextColorNull);
			TextViewBindingsKt.setTextSizeSP(this.txtVwText, styleJavaLangObjectNullStyleGetListDescriptionFontSizeNull);
			TextViewBindingAdapter.setText(this.txtVwTime, strTime);
			ViewExtensionsKt.setTextColor(this.txtVwTime, styleJavaLangObjectNullStyleGetListDetailTextColorNull);
			TextViewBindingsKt.setTextSizeSP(this.txtVwTime, styleJavaLangObjectNullStyleGetListDetailFontSizeNull);
			// Only the title uses the list title colour and font size.
			TextViewBindingAdapter.setText(this.txtVwTitle, title);
			ViewExtensionsKt.setTextColor(this.txtVwTitle, styleJavaLangObjectNullStyleGetListTitleTextColorNull);
			TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleJavaLangObjectNullStyleGetListTitleFontSizeNull);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(SocialItemRowBinding.this) {
			// Assigns rather than ORs, replacing the initial -1 and any pending bit 1. Bit 2 alone
			// still passes every mask in executeBindings, because 2 & 3 is nonzero.
			pendingFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable)  {
		boolean variableSet = true;
	    // Only BindingIds.viewModel is handled. A value that is not a SocialListItemVM fails the
	    // cast with ClassCastException.
	    if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
			setViewModel((SocialListItemVM) variable);
		} else {
			// Any other id returns false, telling the caller this layout has no such variable.
			variableSet = false;
		}
	    return variableSet;
	}

	@Override
	public void setViewModel(@Nullable SocialListItemVM viewModel) {

		// The field is written before the flag, so the pass requested below reads the new model.
		this.viewModel = viewModel;
		synchronized(SocialItemRowBinding.this) {
			pendingFlags |= 1;
		}
		// Notifies observers of this binding's viewModel property before requesting the rebind.
		notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
	    // The super call registers 0 local fields, so there are no observed fields to react to.
	    return false;
	}

	private SocialItemRowBinding(final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
		// Hands the mapped views to the super constructor by index with 0 local fields. Index 0,
		// the root LinearLayout, is kept in this class instead.
		super(bindingComponent,
				root,
				0,
				(ImageButton) bindings[6],
				(ImageView) bindings[8],
				(AIMImageView) bindings[2],
				(LinearLayout) bindings[7],
				(FrameLayout) bindings[1],
				(AimTextView) bindings[9],
				(AimTextView) bindings[5],
				(AimTextView) bindings[3],
				(AimTextView) bindings[4]);
		// mapBindings located these views by their tags; the tags are cleared once the references
		// are held.
		imgBtOptions.setTag(null);
		imgVwCaption.setTag(null);
		imgVwType.setTag(null);
		lytCaption.setTag(null);
		lytSocialWrapper.setTag(null);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		txtVwCaption.setTag(null);
		txtVwText.setTag(null);
		txtVwTime.setTag(null);
		txtVwTitle.setTag(null);
		// Tags the root with this binding so a later lookup on the same view can find it.
		setRootTag(root);
		// listeners
		itemClickListener = new BindingClickListener(this, 1);
		optionsClickListener = new BindingClickListener(this, 2);
		// Runs last, after both listeners exist, so the first executeBindings can attach them.
		invalidateAll();
	}
}
