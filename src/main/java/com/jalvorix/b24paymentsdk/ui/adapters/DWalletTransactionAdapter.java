/*
 * Shows a list of TransactionItem entries in a RecyclerView, where each entry is either a header
 * row or a transaction row, chosen by the item's type. onCreateViewHolder inflates a header or
 * transaction layout, and onBindViewHolder styles the row from DefaultAppearance colours and the
 * chosen language; wallet_topup rows may load a remote logo. Logos are fetched on a shared static
 * three-thread pool, downsampled, cropped to a circle, stored in a shared static LruCache and
 * posted back to the main thread through mainHandler. The StickyHeaderInterface methods let
 * StickyHeaderItemDecoration find and draw the header that owns the row at the top. cleanup()
 * empties the cache and stops the pool, and the next constructor call builds a new pool.
 */
package com.jalvorix.b24paymentsdk.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.Transaction;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.TransactionItem;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletSetOpacityColor;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.utils.helpers.StickyHeaderItemDecoration;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adapter with two view types that also serves as the data source for the sticky header
 * decoration.
 */
public class DWalletTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Held by reference, and every position-based method indexes straight into it; getType is
     * called on each element, so entries must not be null.
     */
    private List<TransactionItem> transactionItems;
    /**
     * Receives the Transaction of a tapped transaction row; header rows never get a click
     * listener.
     */
    private OnTransactionItemClickListener clickListener;
    /**
     * Only the exact value "km" selects Khmer fonts and Khmer descriptions, and any other value
     * falls back to English; it must not be null, because equals is called on it during every
     * bind.
     */
    private String language;
    /**
     * When true, rows use the recent_transaction_item layout with 12dp rounded corners; when
     * false, they use the square transaction_items layout.
     */
    private boolean isCardStyle;
    
    // Image loading
    private static LruCache<String, Bitmap> imageCache;
    /**
     * Shared by all adapter instances, as imageCache is, so logos downloaded for one list are
     * reused by another; it is created lazily in the constructor and replaced there whenever
     * cleanup has shut it down.
     */
    private static ExecutorService executorService;
    /**
     * Bound to the main looper so download results are applied to views on the UI thread.
     */
    private Handler mainHandler;
    
    /**
     * Callback for taps on transaction rows, supplied by whoever constructs the adapter.
     */
    public interface OnTransactionItemClickListener {
        void onItemClick(Transaction transaction);
    }
    
    /**
     * Stores the list and the display options, and sets up the static cache and pool the first
     * time any instance is built.
     */
    public DWalletTransactionAdapter(List<TransactionItem> transactionItems, String language, boolean isCardStyle, OnTransactionItemClickListener clickListener) {
        this.transactionItems = transactionItems;
        this.language = language;
        this.isCardStyle = isCardStyle;
        this.clickListener = clickListener;
        this.mainHandler = new Handler(Looper.getMainLooper());
        
        // Initialize image cache if not exists
        if (imageCache == null) {
            // The heap limit is converted to kilobytes so the cache budget and sizeOf use the same
            // unit; for example, a 256 MB heap gives 262144 KB and a cache of 32768 KB.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            final int cacheSize = maxMemory / 8; // Use 1/8th of the maximum heap
            
            imageCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Weighs each entry by its pixel bytes in KB rather than counting entries; a
                    // 45x45 ARGB_8888 logo is 8100 bytes and counts as 7 after integer division.
                    return bitmap.getByteCount() / 1024;
                }
            };
        }
        
        // Initialize executor service if not exists
        if (executorService == null || executorService.isShutdown()) {
            // Three worker threads cap concurrent logo downloads, and further requests wait in the
            // queue; the isShutdown check lets a new adapter resume loading after cleanup.
            executorService = Executors.newFixedThreadPool(3);
        }
    }
    
    /**
     * Convenience form that always uses the non-card layout.
     */
    public DWalletTransactionAdapter(List<TransactionItem> transactionItems, String language, OnTransactionItemClickListener clickListener) {
        this(transactionItems, language, false, clickListener);
    }
    
    @Override
    public int getItemViewType(int position) {
        // The item's own type value doubles as the RecyclerView view type, so onCreateViewHolder
        // only needs to compare it with TransactionItem.getTypeHeader().
        return transactionItems.get(position).getType();
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the header type is treated as a transaction row.
        if (viewType == TransactionItem.getTypeHeader()) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            // Both layouts must contain the ids looked up in TransactionViewHolder;
            // apm_bottom_line may be absent, which is why bottomLine is null-checked during
            // binding.
            int layoutResource = isCardStyle ? R.layout.recent_transaction_item : R.layout.transaction_items;
            View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResource, parent, false);
            return new TransactionViewHolder(view);
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder class rather than the item type; the two agree because
        // onCreateViewHolder chose the holder from that same type.
        TransactionItem item = transactionItems.get(position);
        
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            bindHeaderInRecyclerView(headerViewHolder, position);
        } else if (holder instanceof TransactionViewHolder) {
            TransactionViewHolder transactionHolder = (TransactionViewHolder) holder;
            Transaction transaction = item.getTransaction();
            
            // Create card background, rounded only in card style
            GradientDrawable cardBackground = new GradientDrawable();
            cardBackground.setShape(GradientDrawable.RECTANGLE);
            // 12dp is converted to pixels with the screen density, so a density of 2.75 gives 33
            // px; non-card rows keep square corners.
            float cornerRadius = isCardStyle ? 
                12 * holder.itemView.getContext().getResources().getDisplayMetrics().density : 
                0;
            cardBackground.setCornerRadius(cornerRadius);
            cardBackground.setColor(Color.parseColor(DefaultAppearance.getCardColor()));
            
            // Apply card background to the item view
            transactionHolder.itemView.setBackground(cardBackground);

            String counterpartyName;

            // For a top-up, the counterparty is the sender (paymentFrom); for every other type, it
            // is the receiver (paidTo); a null value is shown as "N/A". getTranType must not be
            // null.
            if(transaction.getTranType().equals("wallet_topup")) {
                counterpartyName = transaction.getPaymentFrom() != null ? transaction.getPaymentFrom() : "N/A";
            } else {
                counterpartyName = transaction.getPaidTo() != null ? transaction.getPaidTo() : "N/A";
            }

            // Set counterparty name
            DWalletTextStyleHelper.styleTextView(transactionHolder.title,
                    language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM, 
                    FontSizeFix.TRAN_TEXT,
                    DefaultAppearance.getSecondaryLabelColor(),
                    counterpartyName,
                    holder.itemView.getContext());
            
            // Set localized transaction description
            DWalletTextStyleHelper.styleTextView(transactionHolder.subTitle,
                    language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR, 
                    FontSizeFix.TRAN_TYPE_TEXT,
                    DefaultAppearance.getPrimaryLabelColor(),
                    language.equals("km") ? transaction.getDescriptionKm() : transaction.getDescriptionEn(),
                    holder.itemView.getContext());
            // Apply 40% opacity for sub title
            transactionHolder.subTitle.setTextColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.4f));
            
            // Handle wallet_topup transactions differently
            if (transaction.getTranType().equals("wallet_topup")) {
                // Set amount for wallet_topup with success color
                DWalletTextStyleHelper.styleTextView(transactionHolder.amount,
                        language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM, 
                        FontSizeFix.CARD_SUB_TITLE,
                        DefaultAppearance.getSuccessColor(),
                        transaction.getTotalAmountDisplay(),
                        holder.itemView.getContext());
                
                // Clear icon background for wallet_topup
                transactionHolder.bgIcon.setBackgroundColor(Color.TRANSPARENT);
                
                // Load logo with async image loading
                String logoUrl = transaction.getLogoUrl();
                // A whitespace-only URL counts as missing, and the trimmed URL serves as both the
                // download address and the cache key, so padded and unpadded forms share one
                // entry.
                if (logoUrl != null && !logoUrl.trim().isEmpty()) {
                    loadCircularImage(logoUrl.trim(), transactionHolder.icon, transactionHolder.bgIcon);
                } else {
                    // Fallback to default call icon if no logo
                    setDefaultIcon(transactionHolder.icon, transactionHolder.bgIcon, true);
                }
            } else {
                // Set amount with danger color for other transaction types
                DWalletTextStyleHelper.styleTextView(transactionHolder.amount,
                        language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM, 
                        FontSizeFix.CARD_SUB_TITLE,
                        DefaultAppearance.getDangerColor(),
                        transaction.getTotalAmountDisplay(),
                        holder.itemView.getContext());

                // Set default icon for other transaction types
                setDefaultIcon(transactionHolder.icon, transactionHolder.bgIcon, false);
            }
            
            // Set up bottom line color if available
            if (transactionHolder.bottomLine != null) {
                // 10% of the primary label colour gives a faint divider, applied only when the
                // layout defines apm_bottom_line.
                transactionHolder.bottomLine.setBackgroundColor(DWalletSetOpacityColor.opacityColor(DefaultAppearance.getPrimaryLabelColor(), 0.1f));
            }
            
            // Set click listener
            transactionHolder.itemView.setOnClickListener(v -> {
                // The lambda captures the Transaction bound at this position, and rebinding a
                // recycled view replaces the listener, so a tap reports the row currently shown.
                clickListener.onItemClick(transaction);
            });
        }
    }
    
    @Override
    public int getItemCount() {
        // Counts headers and transactions together, since both live in the same list.
        return transactionItems.size();
    }
    
    /**
     * Draws the logo-less icon: a rounded tinted background behind a half-size arrow glyph. It
     * replaces the bitmap, sets the scale and applies a new colour filter, which overrides
     * whatever loadCircularImage left on a recycled view. Top-ups get the success colour with
     * call_received_24px, and other rows get the danger colour with north_west_24px.
     */
    private void setDefaultIcon(AppCompatImageView icon, FrameLayout bgIcon, boolean isWalletTopup) {
        // No logo is awaited any more.
        icon.setTag(null);
        // Reset icon properties first
        icon.setScaleX(1.0f);
        icon.setScaleY(1.0f);
        
        if (isWalletTopup) {
            // Rounded background in success color
            DWalletCustomView.setRoundedBackgroundWithShadowOpacity(bgIcon, DefaultAppearance.getSuccessColor(), 100, 0, 0.1f);

            // Apply scaling only to the icon when background is set
            icon.setScaleX(0.5f);
            icon.setScaleY(0.5f);
            icon.setImageResource(R.drawable.call_received_24px);
            // Tint with success color
            String successColor = DefaultAppearance.getSuccessColor();
            // A null success colour falls back to a fixed green, so the glyph is always tinted.
            if (successColor != null) {
                icon.setColorFilter(Color.parseColor(successColor));
            } else {
                icon.setColorFilter(Color.parseColor("#17A865")); // Default green color
            }
        } else {
            // Rounded background in danger color
            DWalletCustomView.setRoundedBackgroundWithShadowOpacity(bgIcon, DefaultAppearance.getDangerColor(), 100, 0, 0.1f);

            // Set north_west icon for other transaction types
            icon.setImageResource(R.drawable.north_west_24px);

            // Apply scaling only to the icon when background is set
            icon.setScaleX(0.5f);
            icon.setScaleY(0.5f);
            
            // Tint with danger color
            String dangerColor = DefaultAppearance.getDangerColor();
            // A null danger colour falls back to plain red, so the glyph is always tinted.
            if (dangerColor != null) {
                icon.setColorFilter(Color.parseColor(dangerColor));
            } else {
                icon.setColorFilter(Color.RED); // Default red color
            }
        }
    }

    /**
     * Shows a cached logo at once; otherwise it dims the view to 30% alpha and downloads the logo
     * on the pool. Once the view shows another row, the result is dropped. On success the bitmap
     * is cached and shown at full scale with no tint. On failure the view falls back to the same
     * tinted arrow that setDefaultIcon draws for top-ups. Failures are not cached, so the next
     * bind of that URL tries the download again.
     */
    private void loadCircularImage(String logoUrl, AppCompatImageView imageView, FrameLayout bgIcon) {
        // The tag names the logo the view now waits for; a download that ends after the view was
        // bound to another row sees a different tag and leaves the view alone.
        imageView.setTag(logoUrl);
        // Check cache first
        Bitmap cachedBitmap = imageCache.get(logoUrl);
        // A cache hit must reset tint, alpha and scale, because a recycled view may still carry
        // the half-size tinted arrow from setDefaultIcon.
        if (cachedBitmap != null) {
            imageView.setImageBitmap(cachedBitmap);
            // Reset tint and alpha for image, scale to full size
            imageView.clearColorFilter();
            imageView.setAlpha(1.0f);
            imageView.setScaleX(1.0f);
            imageView.setScaleY(1.0f);
            return;
        }

        // Set loading state
        imageView.setAlpha(0.3f);
        
        // Load image in background thread
        executorService.execute(() -> {
            // Runs on a pool thread because it performs blocking network I/O; it yields null for
            // any failure.
            Bitmap transformedBitmap = downloadAndTransformImage(logoUrl);
            
            // Update UI on main thread
            mainHandler.post(() -> {
                if (!logoUrl.equals(imageView.getTag())) return;
                // put may evict the least recently used logos to keep the total within the KB
                // budget set in the constructor.
                if (transformedBitmap != null) {
                    // Cache the bitmap
                    imageCache.put(logoUrl, transformedBitmap);
                    
                    imageView.setImageBitmap(transformedBitmap);
                    imageView.setAlpha(1.0f);
                    // Reset tint for image
                    imageView.clearColorFilter();
                    // Reset scale to full size
                    imageView.setScaleX(1.0f);
                    imageView.setScaleY(1.0f);
                } else {
                    // Fallback to default icon on error with success tint
                    DWalletCustomView.setRoundedBackgroundWithShadowOpacity(bgIcon, DefaultAppearance.getSuccessColor(), 100, 0, 0.1f);

                    // Apply scaling only to the icon when background is set
                    imageView.setScaleX(0.5f);
                    imageView.setScaleY(0.5f);
                    imageView.setImageResource(R.drawable.call_received_24px);
                    // Tint with success color
                    String successColor = DefaultAppearance.getSuccessColor();
                    if (successColor != null) {
                        imageView.setColorFilter(Color.parseColor(successColor));
                    } else {
                        imageView.setColorFilter(Color.parseColor("#17A865")); // Default green color
                    }
                    imageView.setAlpha(1.0f);
                }
            });
        });
    }
    
    /**
     * Fetches the URL twice. The first response is read only to learn the image dimensions, and
     * the second is decoded with a sample size chosen from them, so the full-size image is never
     * held in memory. A non-200 first response, any exception or an undecodable body yields null.
     * Both requests use 5-second connect and read timeouts.
     */
    private Bitmap downloadAndTransformImage(String logoUrl) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        
        try {
            URL url = new URL(logoUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoInput(true);
            connection.connect();
            
            // Any code other than 200, such as 204 or 404, ends the load as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            
            inputStream = connection.getInputStream();
            
            // Get image dimensions without loading full bitmap
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight and returns
            // no bitmap, but it consumes the stream, which is why a fresh connection is opened
            // below.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            
            // Reopen connection for actual loading
            inputStream.close();
            // The first connection is released here; the finally block only sees the second
            // connection and stream, because both variables are reassigned.
            connection.disconnect();
            
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoInput(true);
            connection.connect();
            inputStream = connection.getInputStream();
            
            // Calculate sample size to reduce memory usage
            int requiredSize = 45;
            // The 45 px target applies to both sides; see calculateInSampleSize for how a 200x150
            // image becomes 100x75.
            options.inSampleSize = calculateInSampleSize(options, requiredSize, requiredSize);
            options.inJustDecodeBounds = false;
            
            // Dropping alpha costs nothing here, because getCircularBitmap copies the pixels into
            // an ARGB_8888 output whose corners are transparent.
            options.inPreferredConfig = Bitmap.Config.RGB_565; // Use less memory than ARGB_8888
            
            // Yields null when the body is not a decodable image, and that is reported as a
            // failure.
            Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            
            if (originalBitmap == null) {
                return null;
            }
            
            // Apply circular transformation
            Bitmap circularBitmap = getCircularBitmap(originalBitmap);
            
            // Recycle original bitmap to free memory
            if (circularBitmap != originalBitmap) {
                // getCircularBitmap always allocates a new output bitmap, so the decoded one is no
                // longer needed once the circle is drawn.
                originalBitmap.recycle();
            }
            
            return circularBitmap;
            
        } catch (Exception e) {
            // Malformed URLs, timeouts and I/O errors all end here, are only logged, and become a
            // null result.
            e.printStackTrace();
            return null;
        } finally {
            // Errors while closing are caught here, so they cannot replace the value already being
            // returned.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Center-crops the bitmap to a square and paints it through a shader as a circle inscribed in
     * a transparent ARGB_8888 square. For example, a 100x75 input gives size 75, x offset 12 and y
     * offset 0, so columns 12 to 86 are kept and the circle has radius 37.5.
     */
    private Bitmap getCircularBitmap(Bitmap bitmap) {
        // Make sure we have a square bitmap
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Integer division drops the odd pixel, so when the difference is odd the crop sits one
        // pixel left of or above centre; a difference of 25 leaves 12 columns on the left and 13
        // on the right.
        int x = (bitmap.getWidth() - size) / 2;
        int y = (bitmap.getHeight() - size) / 2;
        
        // Create a square bitmap
        Bitmap squaredBitmap = Bitmap.createBitmap(bitmap, x, y, size, size);
        
        // Create the output bitmap with the correct config
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        
        final Paint paint = new Paint();
        final BitmapShader shader = new BitmapShader(squaredBitmap, 
            Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        
        // Draw a circle
        float radius = size / 2.0f;
        // Anti-aliasing smooths the edge, and pixels outside the circle stay at the transparent
        // value of the new bitmap.
        canvas.drawCircle(radius, radius, radius, paint);
        
        // Recycle intermediate bitmap if different from original
        if (squaredBitmap != bitmap) {
            // createBitmap may return the source itself when the crop covers all of it, as for a
            // square input, so the identity check keeps the caller's bitmap from being recycled
            // here.
            squaredBitmap.recycle();
        }
        
        return output;
    }
    
    /**
     * Doubles the sample size while both halved dimensions, divided by it, stay at or above the
     * target. For a 200x150 image and a 45x45 target, the halves are 100 and 75; at 1 both are at
     * least 45, so the size doubles to 2; 75/2 is 37, below 45, so 2 is returned and the decode
     * yields 100x75. An image already within 45x45 keeps 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        
        return inSampleSize;
    }
    
    /**
     * Styles a header row in place: the title uses the medium font of the chosen language, and the
     * background uses the screen background colour or white. bindHeaderData applies the same
     * styling to the floating sticky header view.
     */
    private void bindHeaderInRecyclerView(HeaderViewHolder viewHolder, int position) {
        // Check if position is valid
        if (position < 0 || position >= transactionItems.size()) {
            return;
        }
        
        TransactionItem item = transactionItems.get(position);
        
        // Set header title with dynamic fonts
        DWalletTextStyleHelper.styleTextView(viewHolder.headerTitle,
                language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM, 
                FontSizeFix.CONTENT_TEXT,
                DefaultAppearance.getPrimaryLabelColor(),
                item.getHeaderTitle(),
                viewHolder.itemView.getContext());

        // Set background with dynamic color
        String screenBgColor = DefaultAppearance.getScreenBgColor();
        // A null or empty colour falls back to white; any other string must be a colour that
        // Color.parseColor accepts, or it throws.
        if (screenBgColor != null && !screenBgColor.isEmpty()) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor(screenBgColor));
        } else {
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }
    }
    
    // StickyHeaderInterface implementation
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks backwards from the item to the nearest header at or above it. With items [header,
        // tx, tx, header, tx], item 2 gives 0 and item 4 gives 3. If no header is found, including
        // when the start is negative, the result is 0.
        int headerPosition = 0;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }
    
    @Override
    public int getHeaderLayout(int headerPosition) {
        // The same layout that HeaderViewHolder inflates, so the sticky copy matches the in-list
        // headers and bindHeaderData can find header_title in it.
        return R.layout.transaction_header;
    }
    
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        // Check if position is valid
        if (headerPosition < 0 || headerPosition >= transactionItems.size()) {
            // Out-of-range positions leave the header view unchanged.
            return;
        }
        
        TransactionItem item = transactionItems.get(headerPosition);
        AppCompatTextView headerTitle = header.findViewById(R.id.header_title);
        // If the view lacks header_title, neither the text nor the background is applied.
        if (headerTitle != null) {
            // Set header title with dynamic fonts
            DWalletTextStyleHelper.styleTextView(headerTitle,
                    language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM, 
                    FontSizeFix.CONTENT_TEXT,
                    DefaultAppearance.getPrimaryLabelColor(),
                    item.getHeaderTitle(),
                    header.getContext());

            // Set background with dynamic color
            String screenBgColor = DefaultAppearance.getScreenBgColor();
            if (screenBgColor != null && !screenBgColor.isEmpty()) {
                header.setBackgroundColor(Color.parseColor(screenBgColor));
            } else {
                header.setBackgroundColor(Color.WHITE);
            }
        }
    }
    
    @Override
    public boolean isHeader(int itemPosition) {
        // Check if position is valid
        if (itemPosition < 0 || itemPosition >= transactionItems.size()) {
            return false;
        }
        // Out-of-range positions count as non-headers, so a negative start passed from
        // getHeaderPositionForItem returns false instead of throwing.
        return transactionItems.get(itemPosition).getType() == TransactionItem.getTypeHeader();
    }
    
    /**
     * Caches the header_title view, so binding does not search the view tree each time.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView headerTitle;
        
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.header_title);
        }
    }
    
    /**
     * Caches the row's views once per inflated layout; the card and list layouts share these ids.
     * onBindViewHolder fills title with the counterparty name and subTitle with the description,
     * and bottomLine is null when the layout has no apm_bottom_line.
     */
    class TransactionViewHolder extends RecyclerView.ViewHolder {
        private View cardContainer;
        private FrameLayout bgIcon;
        private AppCompatImageView icon;
        private AppCompatTextView title;
        private AppCompatTextView subTitle;
        private AppCompatTextView amount;
        private View bottomLine;
        
        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            
            // Initialize views
            cardContainer = itemView;
            bgIcon = itemView.findViewById(R.id.tran_bg_icon);
            icon = itemView.findViewById(R.id.tran_icon_type);
            title = itemView.findViewById(R.id.tran_tran_date);
            subTitle = itemView.findViewById(R.id.tran_tran_type);
            amount = itemView.findViewById(R.id.tran_tran_amount);
            bottomLine = itemView.findViewById(R.id.apm_bottom_line);
        }
    }
    
    // Clears the image cache and shuts down the loader threads
    public static void cleanup() {
        // Drops every cached logo; the cache object itself is kept and refilled by later loads.
        if (imageCache != null) {
            imageCache.evictAll();
        }
        // shutdown lets already queued downloads run to completion; the next constructor call sees
        // isShutdown and creates a fresh pool.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }
}
