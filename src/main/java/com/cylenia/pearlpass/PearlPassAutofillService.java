package com.cylenia.pearlpass;

import app.camera.MultiFunction;

import scanning.StructureScanner;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.Intent;
import android.os.CancellationSignal;
import android.service.autofill.AutofillService;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;
import android.util.Log;

import app.autofill.AppTrust;
import app.autofill.VaultCrypto;
import app.autofill.CardDetails;
import app.autofill.CredentialSource;
import app.autofill.FieldKind;
import app.autofill.FieldNode;
import app.autofill.Login;
import app.autofill.PackageFacts;
import app.autofill.PasswordRole;
import app.autofill.PendingCache;
import app.autofill.PendingFill;
import app.autofill.SaveFieldGuess;
import app.autofill.UsernameCache;
import app.autofill.UsernameHints;
import app.autofill.VaultEntry;
import app.autofill.VaultStore;

import com.google.android.gms.internal.mlkit_vision_face_bundled.PasswordChoice;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppDisplayName;
import com.google.android.gms.internal.mlkit_vision_face_bundled.FillValues;
import com.google.android.gms.internal.mlkit_vision_face_bundled.LoginNameGuess;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PearlPassAutofillService extends AutofillService {
   public static final int UNSET = 0;

   /**
    * Every failure path answers with a null response, so the framework shows no suggestions and
    * the callback is never left pending.
    */
   @Override
   public final void onFillRequest(FillRequest request, CancellationSignal cancellationSignal, FillCallback callback) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
      Intrinsics.checkNotNullParameter(callback, "callback");
      try {
         List<FillContext> contexts = request.getFillContexts();
         Intrinsics.checkNotNullExpressionValue(contexts, "getFillContexts(...)");
         FillContext latest = null;
         if (!contexts.isEmpty()) {
            // Only the last fill context is scanned; it holds the screen currently being filled.
            latest = contexts.get(contexts.size() - 1);
         }
         AssistStructure structure;
         if (latest != null) {
            structure = latest.getStructure();
         } else {
            structure = null;
         }
         if (structure == null) {
            callback.onSuccess((FillResponse)null);
         } else {
            StructureScanner scanner = new StructureScanner(this, false);
            FillResponse response = scanner.buildResponse(structure, request.getInlineSuggestionsRequest(), false);
            callback.onSuccess(response);
         }
      } catch (Exception e) {
         // Only the exception class name is logged, never its message, which could carry field
         // contents.
         Log.w("PearlPassAutofill", "onFillRequest failed: ".concat(e.getClass().getSimpleName()));
         callback.onSuccess((FillResponse)null);
      }

   }

   /**
    * Every path ends in exactly one callback call: success, failure, or an authentication
    * IntentSender.
    */
   @Override
   public final void onSaveRequest(SaveRequest request, SaveCallback callback) {
      List emptyList = CollectionsKt.emptyList();
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(callback, "callback");
      try {
         List<FillContext> contexts = request.getFillContexts();
         Intrinsics.checkNotNullExpressionValue(contexts, "getFillContexts(...)");
         if (contexts.isEmpty()) {
            callback.onFailure("no structure");
         } else {
            List<Pair> windowLogins = new ArrayList<>();
            List<Map<FieldKind, String>> cardVectors = new ArrayList<>();
            String appPackage = null;
            String webHost = null;
            List hints = emptyList;
            // All contexts are scanned because a username and a password can sit on different
            // screens of one session.
            Iterator<FillContext> contextsIter = contexts.iterator();
            contextLoop:
            while (contextsIter.hasNext()) {
               FillContext ctx = contextsIter.next();
               AssistStructure structure = ctx.getStructure();
               if (structure != null) {
                  // The package comes from the first context that has an activity component.
                  if (appPackage == null) {
                     ComponentName comp = structure.getActivityComponent();
                     appPackage = comp != null ? comp.getPackageName() : null;
                  }

                  int windows = structure.getWindowNodeCount();
                  int w = 0;

                  while (true) {
                     if (w >= windows) {
                        // Once every window of this structure is done, the next context is taken.
                        continue contextLoop;
                     }

                     AssistStructure.ViewNode root = structure.getWindowNodeAt(w).getRootViewNode();
                     // The web domain comes from the first window root scanned.
                     if (webHost == null) {
                        Intrinsics.checkNotNull(root);
                        webHost = StructureScanner.webDomain(root);
                     }

                     List<FieldNode> nodes = new ArrayList<>();
                     Intrinsics.checkNotNull(root);
                     StructureScanner.collectFields(root, nodes);

                     FieldNode userNode = null;
                     for (FieldNode n : nodes) {
                        // The first username or email field in scan order supplies the username.
                        if (n.kind == FieldKind.USERNAME || n.kind == FieldKind.EMAIL) {
                           userNode = n;
                           break;
                        }
                     }

                     String username = userNode != null ? StructureScanner.readValue(structure, userNode.autofillId) : null;
                     List<FieldNode> passwords = new ArrayList<>();
                     for (FieldNode n : nodes) {
                        if (n.kind == FieldKind.PASSWORD) {
                           passwords.add(n);
                        }
                     }

                     List<Pair> passwordPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(passwords, 10));
                     for (FieldNode pw : passwords) {
                        PasswordRole role = pw.role;
                        String value = StructureScanner.readValue(structure, pw.autofillId);
                        passwordPairs.add(new Pair(role, value));
                     }

                     String windowPassword = PasswordChoice.pick(passwordPairs);
                     windowLogins.add(new Pair(username, windowPassword));

                     // Hints are read only when no username was typed, from the last password
                     // field; a later window that meets this condition replaces earlier hints.
                     if ((username == null || username.length() == 0) && !passwords.isEmpty()) {
                        hints = StructureScanner.readHints(structure, CollectionsKt.last(passwords).autofillId);
                     }

                     boolean isCardForm = false;
                     if (!nodes.isEmpty()) {
                        for (FieldNode n : nodes) {
                           if (n.kind == FieldKind.CC_NUMBER) {
                              isCardForm = true;
                              break;
                           }
                        }
                     }

                     // Insertion order follows field order. A later field of the same kind
                     // replaces a value only if the stored one is blank.
                     Map<FieldKind, String> vector = new LinkedHashMap<>();
                     for (FieldNode n : nodes) {
                        FieldKind effectiveKind = n.kind;
                        boolean ambiguous = n.ambiguousSecurityCode;
                        // On a card form an ambiguous one-time code is the card's security code
                        // and a plain name is the card holder.
                        if (effectiveKind == FieldKind.OTP && ambiguous && isCardForm) {
                           effectiveKind = FieldKind.CC_CVV;
                        }
                        Intrinsics.checkNotNullParameter(effectiveKind, "kind");
                        if (effectiveKind == FieldKind.NAME && isCardForm) {
                           effectiveKind = FieldKind.CC_NAME;
                        }
                        boolean isCardKind = effectiveKind.isCardKind();
                        if (isCardKind || effectiveKind == FieldKind.POSTCODE) {
                           String existing = vector.get(effectiveKind);
                           if (existing == null || StringsKt.isBlank(existing)) {
                              String val = StructureScanner.readValue(structure, n.autofillId);
                              vector.put(effectiveKind, val);
                           }
                        }
                     }

                     // Only windows with card or postcode fields add a vector.
                     if (!vector.isEmpty()) {
                        cardVectors.add(vector);
                     }

                     ++w;
                  }
               }
            }

            String username = null;
            String password = null;

            // Across windows, the first non-empty username and the first non-empty password win.
            for (Pair pair : windowLogins) {
               String user = (String) pair.getFirst();
               String pw = (String) pair.getSecond();
               boolean hasUser = username != null && username.length() != 0;
               if (!hasUser && user != null && user.length() != 0) {
                  username = user;
               }

               boolean hasPw = password != null && password.length() != 0;
               if (!hasPw && pw != null && pw.length() != 0) {
                  password = pw;
               }
            }

            // Without a password this is treated as a card save. If no card data can be formed,
            // the request fails.
            if (password == null || password.length() == 0) {
               CardDetails cardData = FillValues.cardFromVector(FillValues.mergeCardVectors(cardVectors));
               if (cardData == null) {
                  callback.onFailure("nothing to save");
                  return;
               }

               boolean locked = VaultStore.isLocked();
               // A locked vault sends the card through the authentication form. An unlocked one
               // saves it at once.
               if (locked) {
                  this.startSaveAuth(callback, (Login)null, cardData);
               } else if (VaultStore.saveNewCard(this, cardData)) {
                  callback.onSuccess();
               } else {
                  String failure = AppDisplayName.of(this) + " could not save this card";
                  callback.onFailure(failure);
               }

               return;
            }

            PackageFacts caller = AppTrust.readPackageFacts(this, appPackage);
            String verifiedWebHost = AppTrust.trustedPackage(appPackage, webHost, caller);

            String url;
            // A verified host gives an https URI. Otherwise the app URI uses the first certificate
            // digest, or none if the package facts could not be read.
            if (verifiedWebHost != null) {
               url = "https://" + verifiedWebHost;
            } else if (appPackage != null) {
               String certSha256 = caller != null ? (String) CollectionsKt.first(caller.certSha256) : null;
               url = AppTrust.toAndroidAppUri(appPackage, certSha256);
            } else {
               url = null;
            }

            String appLabel = appPackage != null ? AppTrust.appLabel(this, appPackage) : null;
            SaveFieldGuess guessName = LoginNameGuess.guess(verifiedWebHost, appLabel, appPackage);

            // Typed usernames are remembered per verified site, or else per app package.
            String cacheKey;
            if (verifiedWebHost != null) {
               cacheKey = "web:" + verifiedWebHost;
            } else {
               cacheKey = appPackage;
            }

            long now = System.currentTimeMillis();
            List vaultPeek;
            // While locked, no saved usernames are offered as candidates.
            if (VaultStore.isLocked()) {
               vaultPeek = emptyList;
            } else {
               Set certs;
               if (caller != null) {
                  certs = caller.certSha256;
               } else {
                  certs = SetsKt.emptySet();
               }

               List<VaultEntry> savedMatches = VaultStore.findMatchingEntries(appPackage, verifiedWebHost, certs);
               List<Object> savedUsernames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(savedMatches, 10));
               for (VaultEntry entry : savedMatches) {
                  savedUsernames.add(entry.username);
               }

               vaultPeek = savedUsernames;
            }

            UsernameCache usernameCache = UsernameCache.instance;
            SaveFieldGuess guessUser = UsernameHints.resolveUsername(username, hints, usernameCache.getUsername(cacheKey, now), vaultPeek, password, guessName.value);
            // Only typed usernames are cached, so guessed values never feed later guesses.
            if (guessUser.source == CredentialSource.TYPED) {
               usernameCache.remember(now, cacheKey, guessUser.value);
            }

            Login login = new Login(guessName.value, url, guessUser.value, password, guessUser.source, guessName.source, appPackage);
            String appForLog = appPackage == null ? "-" : appPackage;
            boolean web = verifiedWebHost != null;
            String nameSource = guessName.source.getLowercaseName();
            String userSource = guessUser.source.getLowercaseName();
            // The log records sources and flags only, never the username or password.
            Log.i("PearlPassAutofill", "save request: app=" + appForLog + " web=" + web + " name=" + nameSource + " user=" + userSource + " locked=" + VaultStore.isLocked() + " \u2192 save form");
            // Login saves always go through the save form, even with the vault unlocked.
            this.startSaveAuth(callback, login, null);
         }
      } catch (Exception e) {
         Log.w("PearlPassAutofill", "onSaveRequest failed: ".concat(e.getClass().getSimpleName()));
         callback.onFailure(AppDisplayName.of(this).concat(" could not save this"));
      }

   }

   public final void startSaveAuth(SaveCallback callback, Login login, CardDetails card) {
      PendingCache cache = PendingCache.INSTANCE;
      long now = System.currentTimeMillis();
      String token;
      synchronized (cache) {
         // Exactly one of login and card must be given; both or neither throws.
         if ((login == null) == (card == null)) {
            throw new IllegalArgumentException("exactly one of login or card");
         }
         // Expired entries are removed before the new one is added, under the same lock.
         PendingCache.evictExpired(now);
         // One-time random token under which the pending save waits for authentication.
         byte[] tokenBytes = new byte[16];
         new SecureRandom().nextBytes(tokenBytes);
         token = ArraysKt.joinToString(tokenBytes, "", "", "", -1, "...", new MultiFunction(20));
         // The pending save stays in memory under this token until authentication consumes it or
         // it expires.
         PendingCache.entries.put(token, new PendingFill(login, card, now));
      }

      Intrinsics.checkNotNullParameter(token, "token");
      // The token appears both in the URI and as an extra. Because the data URI differs per token,
      // each save gets its own PendingIntent despite the fixed request code.
      Intent intent = VaultCrypto.authUriIntent(this, "pearlpass-auth://save/".concat(token))
         .putExtra("com.cylenia.pearlpass.pearlpass.FILL_KIND", "save")
         .putExtra("com.cylenia.pearlpass.pearlpass.TOKEN", token);
      Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
      PendingIntent pendingIntent = PendingIntent.getActivity(this, 23065, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      callback.onSuccess(pendingIntent.getIntentSender());
   }
}
