/*
 * Shows a fixed set of publication entries in a grid and, when one is tapped, opens a dialog with
 * that entry's picture and HTML text. getAllItemObject builds the list, and the same list feeds
 * both CustomAdapter and the click listener, so a grid position indexes both in the same way. Each
 * entry stores resource names rather than ids. The click handler turns those names into drawable
 * and string ids at run time. Tapping the picture inside the dialog opens a second dialog with a
 * zoomable view of the same drawable.
 */
package reca.cra.niger.e_extension;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields: every onCreateView builds a new item list, adapter and listeners. Each dialog's
 * state lives only in the locals captured by the click handler.
 */
public class ImagesFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the returned view is attached by the fragment manager rather
        // than here.
        final View rootView = inflater.inflate(R.layout.fragment_images, null);
        // Get a reference to the GridView in the layout
        GridView gridView = rootView.findViewById(R.id.gridview);

        // Create a new CustomAdapter and set it as the Adapter for this GridView
        final List<ItemObject> allItems = getAllItemObject();
        // The adapter and the click listener below share allItems. Reordering or editing the list
        // changes both the display and what a tap opens.
        gridView.setAdapter(new CustomAdapter(getContext(), allItems));

        // Each tap builds two new dialogs and a new layout, so nothing from an earlier tap carries
        // over into the next one.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Works only because the adapter was given this same list and nothing changes it
                // after getAllItemObject returns.
                ItemObject currentItem = allItems.get(position);
                final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
                // Created now but filled and shown only when the picture is tapped. Repeated taps
                // on the same picture reuse this one dialog.
                final AlertDialog photoDialog = new AlertDialog.Builder(getContext()).create();
                View dialogLayout = getLayoutInflater().inflate(R.layout.fragment_sample_dialog, null);
                final ImageView imageView = dialogLayout.findViewById(R.id.image);
                WebView webView = dialogLayout.findViewById(R.id.webView);
                // getIdentifier looks the stored name up among this app's drawables and returns 0
                // when no drawable has that name. For example, an entry naming "p117" needs a
                // drawable file named p117.
                final int imageResourceId = getContext().getResources().getIdentifier(currentItem.getImageResource(), "drawable", getContext().getPackageName());
                // Same lookup in string resources for the HTML body. If the name is not found, the
                // id is 0 and getString below throws Resources.NotFoundException.
                int stringResourceId = getContext().getResources().getIdentifier(currentItem.getContent(), "string", getContext().getPackageName());
                // The bitmap loads asynchronously. The dialog is shown before it arrives, and
                // imageView gets the picture only once onResourceReady runs.
                Glide.with(getContext())
                        .asBitmap()
                        .load(imageResourceId)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView.setImageBitmap(resource);
                            }

                            // Left empty, so imageView keeps whatever bitmap it last received when
                            // Glide clears this request.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                // Read before any dialog is shown, so a missing string resource throws before
                // anything appears on screen.
                final String stringContent = getString(stringResourceId);
                // The resource text is loaded as an HTML document decoded as UTF-8. With a null
                // base URL, the page's origin is about:blank.
                webView.loadDataWithBaseURL(null, stringContent, "text/html", "utf-8", null);
                WebSettings webSettings = webView.getSettings();
                webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                // LOAD_NO_CACHE makes any network resources referenced by the HTML skip the
                // WebView cache.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                // Both branches replace the WebView's default background. On KitKat and newer, the
                // WebView is also moved to a hardware layer; older versions get Color.TRANSPARENT
                // only.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {

                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    webView.setBackgroundColor(0x01000000);
                }
                else
                {
                    webView.setBackgroundColor(Color.TRANSPARENT);
                }
                // From here the dialog shows dialogLayout. The close button and the picture
                // listener below are wired on this same view.
                dialog.setView(dialogLayout);

                ImageView close = dialogLayout.findViewById(R.id.close);
                // Dismissing only closes this tap's dialog. The next grid tap builds a new one.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Opens the zoomable view of the same drawable, set directly by resource id rather
                // than loaded through Glide.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Inflates the same layout file as the first dialog, but as a separate
                        // copy for the photo dialog. Here its photo_view child is filled instead
                        // of the WebView.
                        View photoDialogLayout = getLayoutInflater().inflate(R.layout.fragment_sample_dialog, null);
                        PhotoView photoView = photoDialogLayout.findViewById(R.id.photo_view);
                        // Uses imageResourceId captured from the enclosing tap. A 0 id here means
                        // the name lookup above found no drawable.
                        photoView.setImageResource(imageResourceId);
                        // Each picture tap gives the shared photoDialog a freshly inflated layout.
                        photoDialog.setView(photoDialogLayout);
                        ImageView photoClose = photoDialogLayout.findViewById(R.id.close);
                        // This close button belongs to the photo layout copy and closes only the
                        // photo dialog, leaving the first dialog open.
                        photoClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                photoDialog.dismiss();
                            }
                        });
                        // Shown above the first dialog, which stays open underneath until its own
                        // close button is tapped.
                        photoDialog.show();
                    }
                });
                // Shown right after setup. The WebView content and the Glide bitmap may still be
                // arriving.
                dialog.show();
            }
        });

        return rootView;
    }

    /**
     * Builds the fixed catalogue in display order. Each entry pairs a text with two resource names
     * that onItemClick resolves at run time, so adding an entry also needs a drawable and a string
     * resource with matching names.
     */
    private List<ItemObject> getAllItemObject() {
        // A new list on each call, so separate fragment instances never share one.
        List<ItemObject> list = new ArrayList<>();
        list.add(new ItemObject("Les plantes de la famille des cucurbitacées (courge, pastèque, melon) ne font pas bon ménage avec les pesticides.", "p117", "p117"));
        list.add(new ItemObject("Les indispensables « gestes barrières » !", "p116", "p116"));
        list.add(new ItemObject("Les achats de niébé sont en cours sur le marché de Guidimouni (Région de Zinder) et les commerçants traitent le niébé avant la mise en sac avec du DDVP / Dichlorvos, un produit très toxique et non autorisé (le fameux pia-pia selon le nom donné par les producteurs). ", "p115", "p115"));
        list.add(new ItemObject("Nous n’avions encore jamais vu ce type d’attaque sur courgette (Photo1).", "p114", "p114"));
        list.add(new ItemObject("Des jeunes papayers condamnés : pour lutter contre cette maladie il faut mettre en place des gestes barrières.", "p113", "p113"));
        list.add(new ItemObject("Agadez, c’est le début de la commercialisation de l’oignon d’hivernage.", "p112", "pub112"));
        list.add(new ItemObject("Nous ne sommes pas au bout de nos (mauvaises) surprises sur l’utilisation de produits pour traiter les attaques des ravageurs…", "p111", "p111"));
        list.add(new ItemObject("La plante parasite au nom de cuscute est observée sur deux planches d'oignon sur le site de Badam, un village situé dans la commune de Garhanga à environ 10km au Sud-Ouest du département de Keita (photo1). ", "p110", "p110"));
        list.add(new ItemObject("Manioc : l’ingéniosité des producteurs de la région de Zinder pour l’introduire dans leurs systèmes de culture.", "pub141", "pub141"));
        list.add(new ItemObject("Résultats du concours du Salon de l’Agriculture, de l’Hydraulique, de l’Environnement et de l’Élevage - SAHEL-Niger 2020.", "pub140", "pub140"));
        list.add(new ItemObject("Résultats du concours du Salon de l’Agriculture, de l’Hydraulique, de l’Environnement et de l’Élevage - SAHEL-Niger 2020.", "pub139", "pub139"));
        list.add(new ItemObject("Par WhatsApp, les producteurs ont fait du \"direct\" pour faire suivre le SAHEL Niger à leurs pairs.", "pub138", "pub138"));
        list.add(new ItemObject("Néonicotinoïdes pour traiter les semences : homologué au Niger et au Sahel mais interdit en Europe pour leurs effets surtout sur les abeilles.", "p109", "p109"));
        list.add(new ItemObject("Un pesticide strictement interdit trouvé avec un riziculteur sur le périmètre irrigué de Yelwani dans la région de Tillabéri.", "p108", "p108"));
        list.add(new ItemObject("Surdosage de Glyphosate au bord de la mare de Falki (Région de Zinder).", "p107", "p107"));
        list.add(new ItemObject("Ces photos sont tellement encourageantes !", "pub137", "pub137"));
        list.add(new ItemObject("La culture de luzerne dans la région d’Agadez.", "pub136", "pub136"));
        list.add(new ItemObject("A la découverte d’un cas de subvention adossée au crédit agricole dans le cadre du Fonds d’Investissement pour la Sécurité Alimentaire et Nutritionnelle (FISAN) / PADAD Dosso.", "pub135", "pub135"));
        list.add(new ItemObject("15ème édition de la rencontre annuelle des éleveurs dans la commune de Bermo (Région de Maradi).", "pub134", "pub134"));
        list.add(new ItemObject("En 2016, les oignons du Nigeria et du Bénin ont été présents pendant 4 mois sur les marchés de Niamey (17 et 16 semaines).", "pub133", "pub133"));
        list.add(new ItemObject("Oignon sur les marchés de Niamey : Agadez est majoritaire (bonne nouvelle).", "pub132", "pub132"));
        list.add(new ItemObject("Le marché du Mardi 12 Novembre 2019", "pub131", "pub131"));
        list.add(new ItemObject("Du riz !", "pub130", "pub130"));
        list.add(new ItemObject("Formation des jeunes agriculteurs et agricultrices pour la campagne de saison sèche, c’est parti dans la région de Maradi.", "pub129", "pub129"));
        list.add(new ItemObject("La fiente de poule en complément alimentaire pour les ruminants ?", "pub128", "pub128"));

        list.add(new ItemObject("Visite de Monsieur Karim Dabo, producteur d’agrumes à Timia (Région d’Agadez).", "pub127", "pub127"));
        list.add(new ItemObject("Articulation entre un crédit agricole avec subvention adossée au crédit (FISAN / PECEA – Note en bas de page) et la réalisation d’une infrastructure de stockage : des résultats encourageants.", "pub126", "pub126"));
        list.add(new ItemObject("Centre d’appels : Suite de l’appel des producteurs de Sarando Ganda pour sauver leurs courges.", "p106", "p106"));
        list.add(new ItemObject("Arrêter d’utiliser le pesticide couramment appelé « pia-pia » (matière active Dichlorvos - DDVP) pour conserver le niébé.", "p105", "p105"));
        list.add(new ItemObject("Comment se protéger lors d’un traitement phytosanitaire avec des pesticides ?", "p104", "p104"));
        list.add(new ItemObject("Poster sur la mouche blanche réalisé par le programme de Promotion de l'Agriculture Productive (PromAP) au Niger. Ce minuscule insecte est un véritable fléau pour un grand nombre de cultures maraichères.", "p103", "p103"));
        list.add(new ItemObject("Les thrips sur oignon peuvent faire des dégâts considérables.", "p102", "p102"));
        list.add(new ItemObject("C’est une année à thrips.", "p101", "p101"));
        list.add(new ItemObject("Des courges attaquées, un producteur envoie une photo au Centre d’appels pour un conseil agricole, et une demande pour savoir quel produit il faut utiliser.", "p100", "p100"));
        list.add(new ItemObject("Poster sur les nématodes réalisé par le programme de Promotion de l'Agriculture Productive (PromAP) au Niger.", "p99", "p99"));
        list.add(new ItemObject("Des fiches techniques en trois langues...", "p98", "p98"));
        list.add(new ItemObject("Suite aux nombreux problèmes phytosanitaires rencontrés sur le riz dans la région de Tillabéri.", "p97", "p97"));
        list.add(new ItemObject("Poster sur la noctuelle de la tomate (Helicoverpa armigera).", "p96", "p96"));
        list.add(new ItemObject("Le riz dans la région de Tillabéri, une année à problèmes phytosanitaires.", "p95", "p95"));
        list.add(new ItemObject("La punaise brune un ravageur majeur du niébé.", "p94", "p94"));
        list.add(new ItemObject("Les semences de pomme de terre.", "pub125", "pub125"));
        list.add(new ItemObject("Spécial pomme de terre 30 octobre 2019.", "pub124", "pub124"));
        list.add(new ItemObject("Bonne nouvelle ! L’arrivage du piment de Konni sur le marché de Djémadjé / Niamey (mercredi 30 octobre 2019).", "pub123", "pub123"));
        list.add(new ItemObject("Évaluation finale des jeunes agriculteurs et agricultrices formés sur la culture du niébé dans le département de Loga (Région de Dosso).", "pub122", "pub122"));
        list.add(new ItemObject("L’âne en crise sur le marché des animaux de Tounfafi (Région de Tahoua).", "pub121", "pub121"));
        list.add(new ItemObject("Activité génératrice de revenus ou micro-entreprise rurale ?", "pub120", "pub120"));
        list.add(new ItemObject("La récolte du riz sur l’aménagement hydro-agricole de Tchaiguiriré dans la commune de Bitinkodji (Région de Tillabéri).", "pub119", "pub119"));
        list.add(new ItemObject("Le chou de Madaoua commence à inonder les marchés.", "pub118", "pub118"));
        list.add(new ItemObject("Une bourgoutière au bord du fleuve Niger pour produire du fourrage.", "pub117", "pub117"));
        list.add(new ItemObject("La vente des bottes de céréales sur le marché de Tounfafi / Madaoua (Région de Tahoua).", "pub116", "pub116"));
        // Nothing modifies the returned list afterwards; the position lookup in onItemClick
        // depends on that.
        return list;
    }
}
