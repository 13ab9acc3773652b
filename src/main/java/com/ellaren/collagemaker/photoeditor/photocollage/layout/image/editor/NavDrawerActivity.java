/*
 * Runs the home screen: a navigation drawer, a toolbar, native ads, an exit sheet and buttons for
 * camera, mirror, editor, collage and album. onCreate wires the views, creates the static billing
 * client and starts its service connection. launchPurchaseFlow later uses that same static client
 * and productDetails to check one product and start the purchase screen. Each home button records
 * selectedAction, then either opens its screen or requests permissions. onRequestPermissionsResult
 * and onActivityResult read selectedAction afterwards to pick the screen. The open* methods share
 * adCounter and progressDialog, so onCreate must have run before any of them.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;

import analytics.AnalyticsLogger;

import f2.g_2;
import f2.j_2;
import f2.p;
import f2.q_2;
import f2.w_2;

import app.ads.DeferredTask;
import app.ads.DismissAndFinishClickListener;
import app.ads.ExitCancelClickListener;
import app.ads.BillingSetupListener;

import g6.s_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import picker.ImagePickerConfig;

public class NavDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Built once in onCreate and shown by onBackPressed when the drawer is closed, and by the exit
     * button.
     */
    public BottomSheetDialog exitDialog;
    /**
     * Name of the preferences file opened in onCreate. It holds the "storage" denial counter that
     * onRequestPermissionsResult reads for request 123.
     */
    public String prefsName = "sharedPrefs";
    /**
     * Assigned in onCreate. onBackPressed, the drawer back button and onNavigationItemSelected all
     * close its start-side drawer, so none of them may run before onCreate.
     */
    public DrawerLayout drawerLayout;
    /**
     * Created in the constructor and handed to the billing client in onCreate. It is final and set
     * before onCreate, so the null check there does not throw in this class.
     */
    public final g_2 purchasesUpdatedListener;
    /**
     * Absolute path the camera app is told to write to. openCamera sets it and onActivityResult
     * reads it back for request 1, because the capture result carries no path of its own.
     */
    public String cameraPhotoPath = "";

    /**
     * Shown while the pickers and album wait one second before opening with the network available.
     * It is created in onCreate, so the open* methods need onCreate to have run first.
     */
    @SuppressLint("MissingPermission")
    public ProgressDialog progressDialog;
    /**
     * Opened from prefsName in onCreate. prefsEditor is the single editor reused for every write
     * of the storage denial counter.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Last home action tapped: "camera", "mirror", "editor", "collage" or "album". Permission
     * results, activity results and the settings dialog wording all read it, so each button sets
     * it before requesting anything.
     */
    public String selectedAction = "";
    /**
     * Counts picker and album launches. In interstitial mode "2" an ad is shown only when the
     * counter is even before it is incremented. So launches with counter values 0, 2 and 4 show
     * ads, and 1 and 3 do not.
     */
    public int adCounter = 0;
    /**
     * Static so that the static launchPurchaseFlow can reach the client without an instance. Each
     * onCreate replaces it with a new client.
     */
    public static f2.a_2 billingClient;
    /**
     * Product read by launchPurchaseFlow. While it is null the flow returns without doing
     * anything.
     */
    public static f2.e_2 productDetails;

    public String billingTag = "Billing";

    /**
     * Builds purchase parameters for productDetails and checks them, throwing
     * IllegalArgumentException or NullPointerException on bad input. If the client is connected
     * and has the needed flags, it asks the billing service for a buy intent and starts
     * ProxyBillingActivity with it. Every failure after the parameter checks hands a result to
     * client.D and returns instead of throwing. With productDetails null the method does nothing.
     */
    public static void launchPurchaseFlow(Activity activity) {
        f2.e_2 details = productDetails;
        if (details != null) {
            f2.c_2.a_2.a_3 paramsBuilder = new f2.c_2.a_2.a_3();
            paramsBuilder.a = details;
            // The offer token comes from details.a(). If that returns null, b stays null and the
            // second requireNonNull below throws.
            if (details.a() != null) {
                paramsBuilder.b = details.a().a;
            }
            Objects.requireNonNull(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
            Objects.requireNonNull(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
            f2.c_2.a_2 productParams = new f2.c_2.a_2(paramsBuilder);
            // The list always holds exactly one product. The checks below are written for any
            // count, but here they only compare that product with itself.
            List singletonList = Collections.singletonList(productParams);
            ArrayList list = new ArrayList<>(singletonList);
            boolean hasProducts = !list.isEmpty();
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            f2.c_2.a_2 firstParams = (f2.c_2.a_2) list.get(0);
            // Every product must share the first product's type in d, except a product whose type
            // is "play_pass_subs". Index 0 is skipped because it is the reference.
            for (int i = 0; i < list.size(); i++) {
                f2.c_2.a_2 params = (f2.c_2.a_2) list.get(i);
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (i != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            // Package names from b() must all match the first one, unless either product's type is
            // "play_pass_subs".
            String packageName = firstParams.a.b();
            for (f2.c_2.a_2 params : (ArrayList<f2.c_2.a_2>) list) {
                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs") && !packageName.equals(params.a.b())) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            f2.c_2 flowParams = new f2.c_2();
            // Flag a is true when the first product's b() is non-empty. A true a later counts as
            // an extra parameter in the feature check, which then requires client.z.
            flowParams.a = hasProducts && !((f2.c_2.a_2) list.get(0)).a.b().isEmpty();
            flowParams.b = null;
            flowParams.c = null;
            // TextUtils.isEmpty(null) is true, so hasOldPurchase is 0 and hasExternalTransaction
            // is false. The guard below only acts if real values replace these nulls.
            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalTransaction = !TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && hasExternalTransaction) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // No token and a mode of 0, so the bundle later gets neither prorationMode nor
            // oldSkuPurchaseToken.
            f2.c_2.b_2 updateParams = new f2.c_2.b_2();
            updateParams.a = null;
            updateParams.b = 0;
            flowParams.d = updateParams;
            // f stays empty, so the skuDetails branches below are not taken. e is built from the
            // one-item list by s_2.o and is what the checks and the token loop read.
            flowParams.f = new ArrayList<>();
            flowParams.g = false;
            flowParams.e = s_2.o(list);
            f2.a_2 client = billingClient;
            // With client.C() false, the flow ends after handing q_2.g to client.D. No reconnect
            // is attempted here.
            if (!client.C()) {
                client.D(q_2.g);
            } else {
                ArrayList skuDetailsList = new ArrayList<>();
                skuDetailsList.addAll(flowParams.f);
                s_2 productParamsList = flowParams.e;
                Iterator skuIterator = skuDetailsList.iterator();
                // skuDetailsList is empty, so skuDetails is null. firstProduct is the one product
                // from the list.
                SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                g6.q_2 productIterator = (g6.q_2) productParamsList.listIterator(0);
                f2.c_2.a_2 firstProduct = (f2.c_2.a_2) (productIterator.hasNext() ? productIterator.next() : null);
                if (skuDetails != null) {
                    throw null;
                }
                // productId and productType are the first product's c and d. They are sent with
                // either request below and decide the subscription check.
                f2.e_2 firstDetails = firstProduct.a;
                String productId = firstDetails.c;
                String productType = firstDetails.d;
                // Feature checks run in a fixed order, and the first one that fails logs its
                // message and hands its q_2 result to client.D. A client that lacks several flags
                // therefore reports only the earliest failing check.
                if (productType.equals("subs") && !client.x) {
                    g6.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                    client.D(q_2.i);
                } else if ((flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 && !flowParams.a && !flowParams.g ? 0 : 1) != 0 && !client.z) {
                    g6.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                    client.D(q_2.d);
                } else if (skuDetailsList.size() > 1 && !client.D) {
                    g6.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                    client.D(q_2.j);
                } else if (!productParamsList.isEmpty() && !client.E) {
                    g6.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    client.D(q_2.l);
                } else {
                    Future future;
                    // With client.z true, a full option Bundle is built and sent through f2.i_2.
                    // Otherwise j_2 is sent with only the product id and type.
                    if (client.z) {
                        boolean pendingSupported = client.A;
                        boolean pendingEnabled = client.F;
                        boolean alternativeBilling = client.G;
                        String libraryVersion = client.r;
                        int logFlag = g6.i_2.a;
                        // The bundle always carries the library version from client.r. Each later
                        // key is added only when its value is set.
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                        int prorationMode = flowParams.d.b;
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(flowParams.b)) {
                            bundle.putString("accountId", flowParams.b);
                        }
                        if (!TextUtils.isEmpty(flowParams.c)) {
                            bundle.putString("obfuscatedProfileId", flowParams.c);
                        }
                        if (flowParams.g) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        // Conditions that test a literal null never add their keys: skusToReplace,
                        // oldSkuPurchaseId, originalExternalTransactionId and
                        // paymentsPurchaseParams stay absent.
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                            bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("originalExternalTransactionId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        // Both client flags copied above must be true for enablePendingPurchases
                        // to be added.
                        if (pendingSupported && pendingEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (alternativeBilling) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        f2.c_2 launchParams;
                        String launchProductType;
                        f2.c_2.a_2 launchProduct;
                        String launchProductId;
                        // skuDetailsList is empty in this method, so execution continues in the
                        // else branch, the product path.
                        if (!skuDetailsList.isEmpty()) {
                            ArrayList<String> skuTokens = new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            Iterator tokenIterator = skuDetailsList.iterator();
                            if (tokenIterator.hasNext()) {
                                tokenIterator.next();
                                throw null;
                            }
                            if (!skuTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                            }
                            if (skuDetailsList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                launchParams = flowParams;
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                int size = skuDetailsList.size();
                                launchProductType = productType;
                                if (1 < size) {
                                    skuDetailsList.get(1);
                                    throw null;
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            } else {
                                launchParams = flowParams;
                                launchProductType = productType;
                            }
                            launchProduct = firstProduct;
                            launchProductId = productId;
                        } else {
                            // Walks every product: each offer token b goes into
                            // SKU_OFFER_ID_TOKEN_LIST, and each non-empty f goes into
                            // skuDetailsTokens. Products after index 0 also add their c and d to
                            // additionalSkus and additionalSkuTypes. With one product that gives
                            // one offer token and two empty extra lists, so the extra keys are
                            // left out.
                            launchParams = flowParams;
                            launchProductType = productType;
                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                            ArrayList<String> detailsTokens = new ArrayList<>();
                            ArrayList<String> offerTokens = new ArrayList<>();
                            launchProductId = productId;
                            int index = 0;
                            while (index < productParamsList.size()) {
                                f2.c_2.a_2 params = (f2.c_2.a_2) productParamsList.get(index);
                                f2.e_2 paramsDetails = params.a;
                                f2.c_2.a_2 savedProduct = firstProduct;
                                if (!paramsDetails.f.isEmpty()) {
                                    detailsTokens.add(paramsDetails.f);
                                }
                                offerTokens.add(params.b);
                                if (index > 0) {
                                    additionalSkus.add(((f2.c_2.a_2) productParamsList.get(index)).a.c);
                                    additionalSkuTypes.add(((f2.c_2.a_2) productParamsList.get(index)).a.d);
                                }
                                index++;
                                firstProduct = savedProduct;
                            }
                            launchProduct = firstProduct;
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                            if (!detailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }
                        // On the product path the offer-token key is always added, so client.B
                        // must be true. Otherwise q_2.k is reported and no request is sent.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.B) {
                            client.D(q_2.k);
                            return;
                        }
                        if (skuDetails != null) {
                            throw null;
                        }
                        f2.c_2.a_2 selectedProduct = launchProduct;
                        int hasPackageName;
                        // hasPackageName records whether skuPackageName was added, and it feeds
                        // the version choice below.
                        if (!TextUtils.isEmpty(selectedProduct.a.b())) {
                            bundle.putString("skuPackageName", selectedProduct.a.b());
                            hasPackageName = 1;
                        } else {
                            hasPackageName = 0;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // If the activity was started with a PROXY_PACKAGE extra, that package
                        // name and its installed versionName are added. A package that is not
                        // installed is recorded as "package not found" instead of failing.
                        Intent intent = activity.getIntent();
                        if (intent == null) {
                            g6.i_2.f("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                bundle.putString("proxyPackageVersion",
                                        client.u.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Traced choice: E true with a non-empty product list gives 17. Otherwise
                        // C true with a package name gives 15, otherwise A true gives 9, else 6.
                        // One product on a client with E set therefore sends 17.
                        int apiVersion = client.E && !productParamsList.isEmpty() ? 17 : client.C && hasPackageName != 0 ? 15 : client.A ? 9 : 6;
                        // The request is passed to client.F with 5000 and client.s. The result is
                        // then awaited below with its own 5000 ms limit.
                        future = client.F(new f2.i_2(client, apiVersion, launchProductId, launchProductType, launchParams, bundle), 5000L, null, client.s);
                    } else {
                        future = client.F(new j_2(client, productId, productType), 5000L, null, client.s);
                    }
                    try {
                        // future.get blocks the calling thread for up to 5000 ms. When called from
                        // the options menu, that thread is the UI thread.
                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = g6.i_2.a(bundle, "BillingClient");
                        String debugMessage = g6.i_2.d(bundle, "BillingClient");
                        // A nonzero code from g6.i_2.a is paired with the debug message into a d_2
                        // result and handed to client.D, and no activity starts.
                        if (responseCode != 0) {
                            g6.i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            f2.d_2 result = new f2.d_2();
                            result.a = responseCode;
                            result.b = debugMessage;
                            client.D(result);
                            return;
                        }
                        // On code 0, the BUY_INTENT pending intent from the response is forwarded
                        // as an extra to ProxyBillingActivity, which this activity starts.
                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent);
                    } catch (TimeoutException | CancellationException e) {
                        g6.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                        client.D(q_2.h);
                        return;
                    } catch (Exception e) {
                        g6.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                        client.D(q_2.g);
                        return;
                    }
                    f2.d_2 okResult = q_2.f;
                }
            }
        }
    }

    /**
     * Opens the picker for a single photo with request 13. Online, it shows the progress dialog
     * and waits 1000 ms, then launches and may show an interstitial. Offline, it launches at once
     * without the dialog. Both paths dismiss the dialog and add one to adCounter, and
     * onActivityResult sends the chosen path to MyEditorActivity.
     */
    public final void openEditorPicker() {
        if (AnalyticsLogger.isNetworkAvailable(this)) {
            this.progressDialog.show();
        }
        ImagePickerConfig config = new ImagePickerConfig();
        // Min and max are both 1, so exactly one image may be chosen.
        config.minCount = 1;
        config.maxCount = 1;
        // selectionConfig is static, so the most recent open call decides the limits the picker
        // reads.
        MyImagePickerActivity.selectionConfig = config;
        if (AnalyticsLogger.isNetworkAvailable(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Intent intent = new Intent(NavDrawerActivity.this, MyImagePickerActivity.class);
                    intent.putExtra("activity", "editor");
                    NavDrawerActivity.this.startActivityForResult(intent, 13);
                    // Interstitial rule: mode "1" shows an ad on every launch, and mode "2" only
                    // while adCounter is even. Any other mode shows none.
                    if (MyApplication.interstitialMode.equals("1")) {
                        MyApplication.adManager.showInterstitial(NavDrawerActivity.this, NavDrawerActivity.this.getResources().getString(R.string.interstitial_id));
                    } else if (!MyApplication.interstitialMode.equals("2")) {
                    } else {
                        if (NavDrawerActivity.this.adCounter % 2 == 0) {
                            MyApplication.adManager.showInterstitial(NavDrawerActivity.this, NavDrawerActivity.this.getResources().getString(R.string.interstitial_id));
                        }
                    }
                    NavDrawerActivity.this.progressDialog.dismiss();
                    // Incremented after the ad check, so the next launch sees the other parity.
                    NavDrawerActivity.this.adCounter++;
                }
            }, 1000);
            return;
        }
        Intent intent = new Intent(this, MyImagePickerActivity.class);
        intent.putExtra("activity", "editor");
        startActivityForResult(intent, 13);
        // Same ad rule as the delayed path, written as one condition: mode "1", or mode "2" with
        // an even counter.
        if (MyApplication.interstitialMode.equals("1") || MyApplication.interstitialMode.equals("2") && this.adCounter % 2 == 0) {
            MyApplication.adManager.showInterstitial(this, getResources().getString(R.string.interstitial_id));
        }
        // Offline the dialog was never shown, so this dismiss has nothing to close.
        this.progressDialog.dismiss();
        this.adCounter++;
    }

    /**
     * Same flow as openEditorPicker, one image and request 13, but the picker extra is "mirror".
     * onActivityResult then sends the path to MyMirrorActivity because selectedAction is "mirror".
     */
    public final void openMirrorPicker() {
        if (AnalyticsLogger.isNetworkAvailable(this)) {
            this.progressDialog.show();
        }
        ImagePickerConfig config = new ImagePickerConfig();
        config.minCount = 1;
        config.maxCount = 1;
        // Replaces the shared static config, so the picker now allows exactly one image.
        MyImagePickerActivity.selectionConfig = config;
        if (AnalyticsLogger.isNetworkAvailable(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Intent intent = new Intent(NavDrawerActivity.this, MyImagePickerActivity.class);
                    intent.putExtra("activity", "mirror");
                    // All pickers use request 13, so onActivityResult tells them apart only
                    // through selectedAction.
                    NavDrawerActivity.this.startActivityForResult(intent, 13);
                    if (MyApplication.interstitialMode.equals("1")) {
                        MyApplication.adManager.showInterstitial(NavDrawerActivity.this, NavDrawerActivity.this.getResources().getString(R.string.interstitial_id));
                    } else if (!MyApplication.interstitialMode.equals("2")) {
                    } else {
                        if (NavDrawerActivity.this.adCounter % 2 == 0) {
                            MyApplication.adManager.showInterstitial(NavDrawerActivity.this, NavDrawerActivity.this.getResources().getString(R.string.interstitial_id));
                        }
                    }
                    NavDrawerActivity.this.progressDialog.dismiss();
                    NavDrawerActivity.this.adCounter++;
                }
            }, 1000);
            return;
        }
        Intent intent = new Intent(this, MyImagePickerActivity.class);
        intent.putExtra("activity", "mirror");
        startActivityForResult(intent, 13);
        if (MyApplication.interstitialMode.equals("1")) {
            MyApplication.adManager.showInterstitial(this, getResources().getString(R.string.interstitial_id));
        } else if (!MyApplication.interstitialMode.equals("2")) {
        } else {
            if (this.adCounter % 2 == 0) {
                MyApplication.adManager.showInterstitial(this, getResources().getString(R.string.interstitial_id));
            }
        }
        this.progressDialog.dismiss();
        this.adCounter++;
    }

    /**
     * Same flow as the other pickers with request 13, but the picker is set for two to nine
     * images. onActivityResult passes the whole path list to PuzzleActivity.
     */
    public final void openCollagePicker() {
        if (AnalyticsLogger.isNetworkAvailable(this)) {
            this.progressDialog.show();
        }
        ImagePickerConfig config = new ImagePickerConfig();
        // At least two and at most nine images are set in the static config that the picker reads.
        config.minCount = 2;
        config.maxCount = 9;
        MyImagePickerActivity.selectionConfig = config;
        if (AnalyticsLogger.isNetworkAvailable(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Intent intent = new Intent(NavDrawerActivity.this, MyImagePickerActivity.class);
                    intent.putExtra("activity", "collage");
                    NavDrawerActivity.this.startActivityForResult(intent, 13);
                    if (MyApplication.interstitialMode.equals("1")) {
                        MyApplication.adManager.showInterstitial(NavDrawerActivity.this, NavDrawerActivity.this.getResources().getString(R.string.interstitial_id));
                    } else if (!MyApplication.interstitialMode.equals("2")) {
                    } else {
                        if (NavDrawerActivity.this.adCounter % 2 == 0) {
                            MyApplication.adManager.showInterstitial(NavDrawerActivity.this, NavDrawerActivity.this.getResources().getString(R.string.interstitial_id));
                        }
                    }
                    NavDrawerActivity.this.progressDialog.dismiss();
                    NavDrawerActivity.this.adCounter++;
                }
            }, 1000);
            return;
        }
        Intent intent = new Intent(this, MyImagePickerActivity.class);
        intent.putExtra("activity", "collage");
        startActivityForResult(intent, 13);
        if (MyApplication.interstitialMode.equals("1")) {
            MyApplication.adManager.showInterstitial(this, getResources().getString(R.string.interstitial_id));
        } else if (!MyApplication.interstitialMode.equals("2")) {
        } else {
            if (this.adCounter % 2 == 0) {
                MyApplication.adManager.showInterstitial(this, getResources().getString(R.string.interstitial_id));
            }
        }
        this.progressDialog.dismiss();
        this.adCounter++;
    }

    /**
     * Opens MyAlbumActivity with the same one-second online delay, progress dialog and ad rule as
     * the pickers. It uses plain startActivity and sets no picker config, so nothing comes back to
     * onActivityResult.
     */
    public final void openAlbum() {
        if (AnalyticsLogger.isNetworkAvailable(this)) {
            this.progressDialog.show();
        }
        if (AnalyticsLogger.isNetworkAvailable(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    NavDrawerActivity.this.startActivity(new Intent(NavDrawerActivity.this.getApplicationContext(), MyAlbumActivity.class));
                    if (MyApplication.interstitialMode.equals("1")) {
                        MyApplication.adManager.showInterstitial(NavDrawerActivity.this, NavDrawerActivity.this.getResources().getString(R.string.interstitial_id));
                    } else if (!MyApplication.interstitialMode.equals("2")) {
                    } else {
                        if (NavDrawerActivity.this.adCounter % 2 == 0) {
                            MyApplication.adManager.showInterstitial(NavDrawerActivity.this, NavDrawerActivity.this.getResources().getString(R.string.interstitial_id));
                        }
                    }
                    NavDrawerActivity.this.progressDialog.dismiss();
                    NavDrawerActivity.this.adCounter++;
                }
            }, 1000);
            return;
        }
        startActivity(new Intent(getApplicationContext(), MyAlbumActivity.class));
        if (MyApplication.interstitialMode.equals("1")) {
            MyApplication.adManager.showInterstitial(this, getResources().getString(R.string.interstitial_id));
        } else if (!MyApplication.interstitialMode.equals("2")) {
        } else {
            if (this.adCounter % 2 == 0) {
                MyApplication.adManager.showInterstitial(this, getResources().getString(R.string.interstitial_id));
            }
        }
        this.progressDialog.dismiss();
        this.adCounter++;
    }

    /**
     * Shows a permission dialog whose wording depends on selectedAction. OK opens the app settings
     * and closes the dialog; cancel only closes it.
     */
    public final void showPermissionSettingsDialog() {
        final Dialog dialog = new Dialog(this, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_permissions);
        // Not cancelable, so back presses and outside taps leave it open and only the two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.show();
        Button okButton = dialog.findViewById(R.id.btnOk);
        Button cancelButton = dialog.findViewById(R.id.btnCancel);
        TextView titleView = dialog.findViewById(R.id.title);
        TextView descriptionView = dialog.findViewById(R.id.description);
        // Only "camera" gets the camera wording; every other action gets the storage wording.
        if (this.selectedAction.equals("camera")) {
            titleView.setText("Camera permission");
            descriptionView.setText("Application required to access camera & storage permission.");
        } else {
            titleView.setText("Storage permission");
            descriptionView.setText("Application required to access storage permission.");
        }
        okButton.setText("Go to settings");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavDrawerActivity.this.openAppSettings();
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new DismissClickListener(dialog));
    }

    /**
     * On Android 11 (R) and later, the app details screen opens only while
     * isExternalStorageManager() is false, with request code 2000. With that access granted the
     * method does nothing. Older versions open the details screen for the package name written in
     * the string.
     */
    public final void openAppSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                // Request 2000 has no branch of its own in onActivityResult; only the
                // skipAppOpenAd flag is updated for it.
                startActivityForResult(intent, 2000);
            }
            return;
        }
        startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor")));
    }

    /* Disables the four home buttons and enables them again after a second. */
    public final void disableButtonsTemporarily(final int buttonId, final int otherId1, final int otherId2, final int otherId3) {
        findViewById(buttonId).setEnabled(true);
        findViewById(buttonId).setEnabled(false);
        findViewById(otherId1).setEnabled(false);
        findViewById(otherId2).setEnabled(false);
        findViewById(otherId3).setEnabled(false);
        // After 1000 ms the runnable looks the four ids up again and re-enables them. A second tap
        // within that second finds the buttons disabled, so the same screen is not opened twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                NavDrawerActivity.this.findViewById(buttonId).setEnabled(true);
                NavDrawerActivity.this.findViewById(otherId1).setEnabled(true);
                NavDrawerActivity.this.findViewById(otherId2).setEnabled(true);
                NavDrawerActivity.this.findViewById(otherId3).setEnabled(true);
            }
        }, 1000);
    }

    /**
     * Opens the developer's store page with ACTION_VIEW. If no installed app can handle it,
     * ActivityNotFoundException is caught and a short toast is shown instead.
     */
    public final void openMoreApps() {
        try {
            Uri storeUri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio");
            startActivity(new Intent("android.intent.action.VIEW", storeUri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Google Play Store is not available.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks a camera app to write a photo to a new file in the public Pictures folder, exposed
     * through the FileProvider authority getPackageName() + ".provider". skipAppOpenAd is set to
     * true before leaving, and onActivityResult sets it again from the result code. Request 1
     * brings control back to onActivityResult, which opens the file in the editor.
     */
    public final void openCamera() {
        MyApplication.skipAppOpenAd = true;
        // The yyyyMMdd_HHmmss pattern has one-second resolution. The name is "cameraa", then 8
        // digits, an underscore, 6 digits and ".jpg", so two captures in the same second share one
        // path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "cameraa" + timeStamp + ".jpg";
        this.cameraPhotoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fileName;
        Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.cameraPhotoPath));
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The "output" extra makes the camera write the image to that file, not return it in the
        // result intent, which is why the path is kept in cameraPhotoPath.
        intent.putExtra("output", photoUri);
        startActivityForResult(intent, 1);
    }

    /**
     * Request 1 opens the captured file in MyEditorActivity if it exists. Request 13 with
     * RESULT_OK turns the picked URIs into paths and opens the screen that selectedAction names.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For every request code, skipAppOpenAd is true after RESULT_OK and false after any other
        // result.
        if (resultCode == RESULT_OK) {
            MyApplication.skipAppOpenAd = true;
        } else {
            MyApplication.skipAppOpenAd = false;
        }
        // Request 1 ignores resultCode. Whether a photo was taken is judged only by the file
        // existing at cameraPhotoPath.
        if (requestCode == 1) {
            File file = new File(this.cameraPhotoPath);
            if (file.exists()) {
                // Parsing the plain path and calling getPath() gives back the same path string,
                // which is what the editor receives.
                Uri photoUri = Uri.parse(file.getPath());
                Intent editorIntent = new Intent(getApplicationContext(), MyEditorActivity.class);
                editorIntent.putExtra("photo_path", photoUri.getPath());
                startActivity(editorIntent);
            }
        }
        int index = 0;
        if (requestCode == 13 && resultCode == RESULT_OK) {
            // Each URI's path is collected in order, so two picked images give a two-entry list in
            // the picker's order.
            ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra("image_uris");
            ArrayList<String> paths = new ArrayList<>();
            while (index < imageUris.size()) {
                paths.add(imageUris.get(index).getPath());
                index++;
            }
            // Collage gets the whole list, while mirror and editor take only the first path.
            // "camera" and "album" match no branch, so nothing starts.
            if (this.selectedAction.equals("collage")) {
                Intent collageIntent = new Intent(getApplicationContext(), PuzzleActivity.class);
                collageIntent.putStringArrayListExtra("photo_path", paths);
                startActivity(collageIntent);
            } else if (this.selectedAction.equals("mirror")) {
                Intent mirrorIntent = new Intent(getApplicationContext(), MyMirrorActivity.class);
                // paths.get(0) needs the picker to have returned at least one image.
                mirrorIntent.putExtra("photo_path", paths.get(0));
                startActivity(mirrorIntent);
            } else if (this.selectedAction.equals("editor")) {
                Intent editorIntent = new Intent(getApplicationContext(), MyEditorActivity.class);
                editorIntent.putExtra("photo_path", paths.get(0));
                startActivity(editorIntent);
            }
        }
    }

    /**
     * Back first closes an open drawer. Only with the drawer closed does it show the exit sheet,
     * so back never leaves the activity directly.
     */
    @Override
    public final void onBackPressed() {
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            this.exitDialog.show();
        }
    }

    /**
     * Creates the purchase listener before onCreate, because onCreate passes it to the billing
     * client. It acts only when the result code a is 0 and the list is not null. For each purchase
     * that passes the state check, it hands a DeferredTask for this activity to runOnUiThread.
     * That runs it at once on the UI thread and posts it from any other thread.
     */
    public NavDrawerActivity() {
        new ArrayList();
        g_2 listener = new g_2() {
            @Override
            public final void a(f2.d_2 result, List<Purchase> list) {
                if (result.a == 0 && list != null) {
                    for (Purchase purchase : list) {
                        NavDrawerActivity navDrawerActivity = NavDrawerActivity.this;
                        // Only purchases not in the pending state (4) are handled.
                        if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                            navDrawerActivity.runOnUiThread(new DeferredTask(navDrawerActivity, 0));
                        }
                    }
                }
            }
        };
        this.prefsName = "sharedPrefs";
        this.purchasesUpdatedListener = listener;
    }

    /**
     * Builds the screen in order: the layout and home native ad, the toolbar and drawer toggle,
     * and the full-width navigation view. Then come the progress dialog and preferences, the
     * billing client and its service connection, and finally the exit sheet and all button
     * listeners. Buttons are wired last, so a tap can never reach the open* methods or the
     * permission handler before the dialog and preferences exist.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_nav_drawer);
        View homeImage = findViewById(R.id.image_home);
        MyApplication.adManager.loadNativeAd(this, findViewById(R.id.nativeAd), "home", (ImageView) homeImage);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitleTextColor(Color.BLACK);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        this.drawerLayout = drawer;
        // syncState after adding the toggle as a drawer listener makes the toolbar icon match the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(Color.BLACK);
        this.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon's own colors.
        navigationView.setItemIconTintList(null);
        // The drawer panel is made as wide as the display, for example 1080 px on a
        // 1080-pixel-wide screen, so the open drawer covers the whole width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        navigationView.setLayoutParams(layoutParams);
        // Not cancelable, so only the dismiss calls in the open* methods close it.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading Ad...");
        this.progressDialog.setCancelable(false);
        // Mode 0 is MODE_PRIVATE. The editor is created once here and reused for every storage
        // counter write.
        this.sharedPreferences = getSharedPreferences(this.prefsName, 0);
        this.prefsEditor = this.sharedPreferences.edit();
        g_2 listener = this.purchasesUpdatedListener;
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // Every onCreate builds a new client and stores it in the static field, replacing any
        // earlier one.
        f2.a_2 client = new f2.a_2(true, this, listener);
        billingClient = client;
        BillingSetupListener setupListener = new BillingSetupListener(this);
        // Setup by state. A valid connection reports q_2.f at once. The q == 1 and q == 3 branches
        // log that a connection is in progress or the client is closed, and report q_2.c or q_2.g.
        // Otherwise q becomes 1 and a bind is tried. Each failed bind step sets q back to 0 and
        // reports q_2.b to setupListener.
        if (client.C()) {
            g6.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupListener.onBillingSetupFinished(q_2.f);
        } else if (client.q == 1) {
            g6.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            setupListener.onBillingSetupFinished(q_2.c);
        } else if (client.q == 3) {
            g6.i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            setupListener.onBillingSetupFinished(q_2.g);
        } else {
            // Set to 1 before any step that can fail, so a second setup during this one takes the
            // q == 1 branch.
            client.q = 1;
            w_2 broadcastManager = client.t;
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            f2.v_2 receiver = (f2.v_2) broadcastManager.s;
            Context context = (Context) broadcastManager.r;
            // The flag receiver.c is checked and then set, so repeated setups register the
            // receiver for the two purchase broadcasts only once.
            if (!receiver.c) {
                context.registerReceiver((f2.v_2) receiver.d.s, intentFilter);
                receiver.c = true;
            }
            g6.i_2.e("BillingClient", "Starting in-app billing setup.");
            // client.w is the connection object passed to bindService below, built with
            // setupListener.
            client.w = new p(client, setupListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only a service answering the BIND action inside com.android.vending is looked for.
            // No match, or a match without serviceInfo, means billing is reported unavailable.
            List<ResolveInfo> queryIntentServices = client.u.getPackageManager().queryIntentServices(intent, 0);
            if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                client.q = 0;
                g6.i_2.e("BillingClient", "Billing service unavailable on device.");
                setupListener.onBillingSetupFinished(q_2.b);
            } else {
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo == null) {
                    client.q = 0;
                    g6.i_2.e("BillingClient", "Billing service unavailable on device.");
                    setupListener.onBillingSetupFinished(q_2.b);
                } else {
                    String str = serviceInfo.packageName;
                    String str2 = serviceInfo.name;
                    // The resolved service must belong to com.android.vending and have a class
                    // name; otherwise the device is treated as lacking a valid store.
                    if ("com.android.vending".equals(str) && str2 != null) {
                        ComponentName componentName = new ComponentName(str, str2);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", client.r);
                        // Flag 1 is Context.BIND_AUTO_CREATE. On success nothing is reported here;
                        // setupListener gets a result directly only on the failure paths.
                        if (client.u.bindService(intent2, client.w, 1)) {
                            g6.i_2.e("BillingClient", "Service was bonded successfully.");
                        } else {
                            g6.i_2.f("BillingClient", "Connection to Billing service is blocked.");
                            client.q = 0;
                            g6.i_2.e("BillingClient", "Billing service unavailable on device.");
                            setupListener.onBillingSetupFinished(q_2.b);
                        }
                    } else {
                        g6.i_2.f("BillingClient", "The device doesn't have valid Play Store.");
                        client.q = 0;
                        g6.i_2.e("BillingClient", "Billing service unavailable on device.");
                        setupListener.onBillingSetupFinished(q_2.b);
                    }
                }
            }
        }
        // The exit sheet is built once and reused by onBackPressed and the exit button.
        this.exitDialog = new BottomSheetDialog(this);
        this.exitDialog.setContentView(R.layout.dialog_exit);
        Button okButton = this.exitDialog.findViewById(R.id.btnOk);
        Button cancelButton = this.exitDialog.findViewById(R.id.btnCancel);
        ((TextView) this.exitDialog.findViewById(R.id.description)).setText("Do you really want to exit?");
        ((TextView) this.exitDialog.findViewById(R.id.title)).setText("Exit");
        MyApplication.adManager.loadNativeAd(this, this.exitDialog.findViewById(R.id.nativeAd), "", null);
        if (!AnalyticsLogger.isNetworkAvailable(this.exitDialog.getContext())) {
            // Hides the exit dialog's ad slot when offline.
            this.exitDialog.findViewById(R.id.nativeAd).setVisibility(View.GONE);
        }
        okButton.setOnClickListener(new DismissAndFinishClickListener(this));
        cancelButton.setOnClickListener(new ExitCancelClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavDrawerActivity.this.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        findViewById(R.id.btnExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavDrawerActivity.this.exitDialog.show();
            }
        });
        findViewById(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavDrawerActivity.this.openMoreApps();
            }
        });
        // Camera needs camera and image access. On Android 13 and later that is READ_MEDIA_IMAGES
        // and CAMERA; earlier it is CAMERA plus read and write storage, all under request 12345.
        // If any is missing, all are requested; otherwise the camera opens at once. Unlike the
        // other four buttons, this one does not lock the home buttons.
        findViewById(R.id.btnCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Set before requesting, so onRequestPermissionsResult and the settings dialog
                // wording see "camera".
                NavDrawerActivity.this.selectedAction = "camera";
                AnalyticsLogger.logEvent(NavDrawerActivity.this.getApplicationContext(), "Button_Camera");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions(NavDrawerActivity.this, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"}, 12345);
                    } else {
                        NavDrawerActivity.this.openCamera();
                    }
                } else if (ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    // Uses the activity's own requestPermissions rather than ActivityCompat. The
                    // result still arrives at onRequestPermissionsResult with code 12345.
                    NavDrawerActivity.this.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 12345);
                } else {
                    NavDrawerActivity.this.openCamera();
                }
            }
        });
        // The mirror, editor, collage and album buttons share one pattern. Each records its
        // action, locks the four buttons for a second and logs an analytics event. Then it opens
        // at once if media access is granted, or requests it under code 123. On Android 13 and
        // later only READ_MEDIA_IMAGES is checked; earlier, both read and write storage are.
        findViewById(R.id.btnMirror).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavDrawerActivity.this.selectedAction = "mirror";
                NavDrawerActivity.this.disableButtonsTemporarily(R.id.btnMirror, R.id.btnCollageMaker, R.id.btnEditor, R.id.btnMyAlbum);
                AnalyticsLogger.logEvent(NavDrawerActivity.this.getApplicationContext(), "Button_Mirror");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions(NavDrawerActivity.this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 123);
                    } else {
                        NavDrawerActivity.this.openMirrorPicker();
                    }
                } else if (ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(NavDrawerActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                } else {
                    NavDrawerActivity.this.openMirrorPicker();
                }
            }
        });
        // Same pattern; a grant leads to the single-image editor picker.
        findViewById(R.id.btnEditor).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavDrawerActivity.this.selectedAction = "editor";
                NavDrawerActivity.this.disableButtonsTemporarily(R.id.btnEditor, R.id.btnCollageMaker, R.id.btnMirror, R.id.btnMyAlbum);
                AnalyticsLogger.logEvent(NavDrawerActivity.this.getApplicationContext(), "Button_Editor");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions(NavDrawerActivity.this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 123);
                    } else {
                        NavDrawerActivity.this.openEditorPicker();
                    }
                } else if (ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(NavDrawerActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                } else {
                    NavDrawerActivity.this.openEditorPicker();
                }
            }
        });
        // Same pattern; a grant leads to the two-to-nine-image collage picker.
        findViewById(R.id.btnCollageMaker).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavDrawerActivity.this.selectedAction = "collage";
                NavDrawerActivity.this.disableButtonsTemporarily(R.id.btnCollageMaker, R.id.btnMirror, R.id.btnEditor, R.id.btnMyAlbum);
                AnalyticsLogger.logEvent(NavDrawerActivity.this.getApplicationContext(), "Button_Collage");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions(NavDrawerActivity.this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 123);
                    } else {
                        NavDrawerActivity.this.openCollagePicker();
                    }
                } else if (ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(NavDrawerActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                } else {
                    NavDrawerActivity.this.openCollagePicker();
                }
            }
        });
        // Album also needs media access under code 123 even though it opens no picker. A grant
        // maps "album" to action 2 and calls openAlbum.
        findViewById(R.id.btnMyAlbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavDrawerActivity.this.selectedAction = "album";
                NavDrawerActivity.this.disableButtonsTemporarily(R.id.btnMyAlbum, R.id.btnCollageMaker, R.id.btnEditor, R.id.btnMirror);
                AnalyticsLogger.logEvent(NavDrawerActivity.this.getApplicationContext(), "Button_Album");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions(NavDrawerActivity.this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 123);
                    } else {
                        NavDrawerActivity.this.openAlbum();
                    }
                } else if (ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(NavDrawerActivity.this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(NavDrawerActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                } else {
                    NavDrawerActivity.this.openAlbum();
                }
            }
        });
    }

    /**
     * Inflates the remove-ads menu only while adsStatus is "false". Returning true shows the
     * options menu in both cases.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (MyApplication.adsStatus == "false") {
            getMenuInflater().inflate(R.menu.menu_ads, menu);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The remove-ads item starts launchPurchaseFlow and then disables itself for 2000 ms, so
        // quick repeated taps do not start the flow twice. Once ads are removed, a toast is shown
        // instead.
        if (menuItem.getItemId() == R.id.item_ad) {
            if (MyApplication.adsStatus == "false") {
                if (findViewById(R.id.item_ad).isEnabled()) {
                    launchPurchaseFlow(this);
                    findViewById(R.id.item_ad).setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            NavDrawerActivity.this.findViewById(R.id.item_ad).setEnabled(true);
                        }
                    }, 2000);
                }
            } else {
                Toast.makeText(this, "Already ads removed", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Request 123 covers storage and media for mirror, editor, collage and album, and only
     * grantResults[0] decides the outcome. Request 12345 covers the camera and opens it once its
     * first two permissions are granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int action;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 123) {
            if (requestCode == 12345) {
                // length > 1 guards both indexes. An empty result array falls through to the
                // denial counting like a refusal.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                    return;
                }
                // Camera denials are counted in this activity's own getPreferences file. Storage
                // denials are counted in the "sharedPrefs" file under "storage".
                SharedPreferences preferences = getPreferences(MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // The camera counter rises on every result for request 12345 that is not a grant. So
                // after two such results the settings dialog logic applies.
                int deniedCount = preferences.getInt("cam", 0);
                // Traced: the first denial stores 1 and the second stores 2; the third and later
                // reach this branch and the counter stops rising. On Android 13 and later, the
                // dialog shows when the system would no longer show a rationale for CAMERA or
                // READ_MEDIA_IMAGES.
                if (deniedCount >= 2) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA") || !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_IMAGES")) {
                            showPermissionSettingsDialog();
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA") || !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") || !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        showPermissionSettingsDialog();
                    }
                } else {
                    editor.putInt("cam", deniedCount + 1);
                    editor.apply();
                }
            }
        } else if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            int deniedCount = this.sharedPreferences.getInt("storage", 0);
            if (deniedCount >= 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_IMAGES")) {
                        showPermissionSettingsDialog();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") || !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    showPermissionSettingsDialog();
                }
            } else {
                // Written through the editor made in onCreate, into the "sharedPrefs" file.
                this.prefsEditor.putInt("storage", deniedCount + 1);
                this.prefsEditor.apply();
            }
        } else {
            // selectedAction is first mapped to a number, then the number picks the opener.
            // "camera" and any other value map to -1 and do nothing, since camera results come
            // under code 12345.
            switch (this.selectedAction) {
                case "collage":
                    action = 3;
                    break;
                case "mirror":
                    action = 1;
                    break;
                case "editor":
                    action = 0;
                    break;
                case "album":
                    action = 2;
                    break;
                default:
                    action = -1;
                    break;
            }
            switch (action) {
                case 0:
                    openEditorPicker();
                    return;
                case 1:
                    openMirrorPicker();
                    return;
                case 2:
                    openAlbum();
                    return;
                case 3:
                    openCollagePicker();
                    return;
                default:
                    return;
            }
        }
    }

    /** The drawer menu: a tap on an item closes the drawer. */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        this.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as the selected item.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
