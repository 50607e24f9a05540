/*
 * Builds the course's five chapters of stories into two static lists, shows the chapter titles,
 * and requests ad consent. onCreate first configures and runs a_2, then loadChapters fills
 * chapterTitles and chapters side by side. CategoryAdapter then shows chapterTitles. ListActivity
 * later reads chapters by the index of the tapped title, so title i and chapter i must stay
 * aligned. The last loader also asks the Consent SDK for the user's status. For an unknown user in
 * the EEA or at an unknown location, it loads a consent form and shows it.
 */
package de.lanlavo.Deutsch.SprechenA1A2B1B2.UI;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import app.adapter.CategoryAdapter;

import app.model.Story;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import d.a.a.a_2;
import d.a.a.e_2;

import de.lanlavo.Deutsch.SprechenA1A2B1B2.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds one story list per chapter, indexed like chapterTitles. It is static so ListActivity
     * can reach it without passing lists through an Intent. In a new process it stays empty until
     * this activity's onCreate runs.
     */
    public static ArrayList<ArrayList<Story>> chapters = new ArrayList<>();
    /**
     * Holds the titles that CategoryAdapter shows; entry i names the list at chapters.get(i).
     */
    public static ArrayList<String> chapterTitles = new ArrayList<>();

    CategoryAdapter adapter;
    RecyclerView recyclerView;

    /**
     * Kept in a field because the form listener's onConsentFormLoaded reaches the built form only
     * through showConsentForm, which reads this field.
     */
    ConsentForm consentForm;

    /**
     * Back on this screen asks before leaving. setCancelable(false) means only the two buttons can
     * close the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Exit Application?");
               alertDialogBuilder .setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // The task moves to the background, and then the whole process is ended.
                        // This also drops the static chapter lists, so the next launch rebuilds
                        // them from scratch.
                        moveTaskToBack(true);
                        Process.killProcess(Process.myPid());
                        System.exit(1);
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // cancel only dismisses the dialog and leaves the activity as it was.
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        a_2 config = a_2.a(this);
        config.a(0);
        config.b(3);
        config.c(2);
        config.b(true);
        config.a(false);
        // This callback only logs which button was pressed.
        config.a(new e_2() {
            @Override
            public void a(int which) {
                Log.d(MainActivity.class.getName(), Integer.toString(which));
            }
        });
        config.a();
        a_2.b(this);

        getSupportActionBar().setTitle(R.string.app_name);

        // The static lists are filled before the adapter is given chapterTitles, so the first
        // layout already sees all five titles.
        loadChapters();

        adapter = new CategoryAdapter(this, chapterTitles);
        recyclerView = findViewById(R.id.recycler_category);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    /**
     * The call order fixes each chapter's index. The static lists are cleared first, so a second
     * onCreate in the same process lists the five chapters once.
     */
    public void loadChapters(){
        chapters.clear();
        chapterTitles.clear();
        loadChapter1();
        loadChapter2();
        loadChapter3();
        loadChapter4();
        // Besides adding the fifth chapter, this call starts the consent request, so every
        // onCreate sends one request.
        loadChapter5AndConsent();
    }

    public void loadChapter1(){

        // Each Story gets a title, a drawable, the text of a string resource and a raw resource
        // id. The first story of each chapter uses book and the rest use ball.
        Story arbeit = new Story("Arbeit", R.drawable.book, getString(R.string.text_webview_1), R.raw.arbeit);
        Story beziehungen = new Story("Beziehungen", R.drawable.ball, getString(R.string.text_webview_2), R.raw.beziehungen);
        Story digitale = new Story("Digitale Welt", R.drawable.ball, getString(R.string.text_webview_3), R.raw.digitale);
        Story eigenschaften = new Story("Eigenschaften", R.drawable.ball, getString(R.string.text_webview_4), R.raw.eigenschaften);
        Story essen = new Story("Essen und Getränke", R.drawable.ball, getString(R.string.text_webview_5), R.raw.essen);
        Story freizeit = new Story("Freizeit", R.drawable.ball, getString(R.string.text_webview_6), R.raw.freizeit);

        // List order is display order in ListActivity, so Arbeit is row 0 of chapter 1.
        ArrayList<Story> chapter1 = new ArrayList<>();
        chapter1.add(arbeit);
        chapter1.add(beziehungen);
        chapter1.add(digitale);
        chapter1.add(eigenschaften);
        chapter1.add(essen);
        chapter1.add(freizeit);

        // The title and the chapter are appended together, so this chapter sits at index 0 in both
        // lists. That is the index CategoryAdapter sends as pos.
        chapterTitles.add("Kapitel 1");
        chapters.add(chapter1);



    }

    public void loadChapter2(){
        Story gefühle = new Story("Gefühle und Einstellungen", R.drawable.book, getString(R.string.text_webview_7), R.raw.einstellungen);
        Story gesellschaft = new Story("Gesellschaft", R.drawable.ball, getString(R.string.text_webview_8), R.raw.gesellschaft);
        Story kleidung = new Story("Kleidung", R.drawable.ball, getString(R.string.text_webview_9), R.raw.kleidung);
        Story kommunikation = new Story("Kommunikation", R.drawable.ball, getString(R.string.text_webview_10), R.raw.kommunikation);
        // Raw resource names allow only lowercase ASCII letters, digits and underscores, so the
        // resource for Körper is named korper.
        Story körper = new Story("Körper", R.drawable.ball, getString(R.string.text_webview_11), R.raw.korper);
        Story kultur = new Story("Kultur", R.drawable.ball, getString(R.string.text_webview_12), R.raw.kultur);

        ArrayList<Story> chapter2 = new ArrayList<>();
        chapter2.add(gefühle);
        chapter2.add(gesellschaft);
        chapter2.add(kleidung);
        chapter2.add(kommunikation);
        chapter2.add(körper);
        chapter2.add(kultur);

        // This is appended right after chapter 1, so it is index 1 in both lists.
        chapterTitles.add("Kapitel 2");
        chapters.add(chapter2);
    }

    public void loadChapter3(){
        Story länder = new Story("Länder", R.drawable.book, getString(R.string.text_webview_13), R.raw.lander);
        Story landschaften = new Story("Landschaften", R.drawable.ball, getString(R.string.text_webview_14), R.raw.landschaften);
        Story leben = new Story("Leben", R.drawable.ball, getString(R.string.text_webview_15), R.raw.leben);
        Story medien = new Story("Medien", R.drawable.ball, getString(R.string.text_webview_16), R.raw.medien);
        Story einrichtungen = new Story("Öffentliche Einrichtungen", R.drawable.ball, getString(R.string.text_webview_17), R.raw.einrichtungen);


        // This chapter has five stories, while the first two have six. ListActivity shows whatever
        // size each list has.
        ArrayList<Story> chapter3 = new ArrayList<>();
        chapter3.add(länder);
        chapter3.add(landschaften);
        chapter3.add(leben);
        chapter3.add(medien);
        chapter3.add(einrichtungen);

        // Kapitel 3 lands at index 2 in both lists.
        chapterTitles.add("Kapitel 3");
        chapters.add(chapter3);

    }

    public void loadChapter4(){
        Story pflanzen = new Story("Pflanzen", R.drawable.book, getString(R.string.text_webview_18), R.raw.pflanzen);
        Story schule = new Story("Ausbildung", R.drawable.ball, getString(R.string.text_webview_19), R.raw.schule);
        Story sport = new Story("Sport", R.drawable.ball, getString(R.string.text_webview_20), R.raw.sport);
        Story stadt = new Story("Stadt", R.drawable.ball, getString(R.string.text_webview_21), R.raw.stadt);
        Story tiere = new Story("Tiere", R.drawable.ball, getString(R.string.text_webview_22), R.raw.tiere);


        ArrayList<Story> chapter4 = new ArrayList<>();
        chapter4.add(pflanzen);
        chapter4.add(schule);
        chapter4.add(sport);
        chapter4.add(stadt);
        chapter4.add(tiere);

        // Kapitel 4 lands at index 3 in both lists.
        chapterTitles.add("Kapitel 4");
        chapters.add(chapter4);
    }

    public void loadChapter5AndConsent(){
        Story reise = new Story("Reise", R.drawable.book, getString(R.string.text_webview_23), R.raw.reise);
        Story umwelt = new Story("Umwelt", R.drawable.ball, getString(R.string.text_webview_24), R.raw.umwelt);
        Story disziplinen = new Story("Wissenschaftliche Disziplinen", R.drawable.ball, getString(R.string.text_webview_25), R.raw.disziplinen);
        Story hause = new Story("Zu Hause", R.drawable.ball, getString(R.string.text_webview_26), R.raw.hause);
        Story urlaub = new Story("Urlaub", R.drawable.ball, getString(R.string.text_webview_27), R.raw.urlaub);


        ArrayList<Story> chapter5 = new ArrayList<>();
        chapter5.add(reise);
        chapter5.add(umwelt);
        chapter5.add(disziplinen);
        chapter5.add(hause);
        chapter5.add(urlaub);

        // Index 4 is the last chapter, so both lists end with five entries.
        chapterTitles.add("Kapitel 5");
        chapters.add(chapter5);

        // The consent request starts only after the chapter is added. The lists are therefore
        // complete even if the request fails or its answer comes late.
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.


                Log.d("MainActivity ----- : ", "onConsentInfoUpdated");
                // PERSONALIZED and NON_PERSONALIZED results are stored back unchanged; only
                // UNKNOWN needs a decision.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d("MainActivity ----- : ", "PERSONALIZED");
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        Log.d("MainActivity ----- : ", "NON_PERSONALIZED");
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        Log.d("MainActivity ----- : ", "UNKNOWN");
                        // Outside the EEA, with a known location, an unknown status becomes
                        // PERSONALIZED without asking. Otherwise a consent form is built and
                        // loaded.
                        if(!ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()){
                            Log.d("MainActivity ----- : ", "PERSONALIZED else");
                            ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }else {
                            // The URL constructor declares MalformedURLException, so the parse is
                            // wrapped. On failure the stack trace is printed and privacyUrl stays
                            // null.
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("https://www.freeprivacypolicy.com/privacy/view/PRIVACY_POLICY_ID");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // The form is built with a listener, and load fetches it
                            // asynchronously. Showing waits for onConsentFormLoaded, which runs
                            // only after loading succeeds.
                            consentForm = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormLoaded() {
                                            // Consent form loaded successfully.
                                            Log.d("MainActivity ----- : ", "onConsentFormLoaded");
                                            showConsentForm();
                                        }

                                        @Override
                                        public void onConsentFormError(String errorDescription) {
                                            // Consent form error.
                                            Log.d("MainActivity ----- : ", "onConsentFormError");
                                            Log.d("MainActivity ----- : ", errorDescription);
                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                            // Consent form opened.
                                            Log.d("MainActivity ----- : ", "onConsentFormOpened");
                                        }

                                        @Override
                                        public void onConsentFormClosed(ConsentStatus consentStatus,
                                                               Boolean userPrefersAdFree) {
                                            // Consent form closed.
                                            Log.d("MainActivity ----- : ", "onConsentFormClosed");
                                        }
                                    })
                                    .c()
                                    .b()
                                    .build();
                            consentForm.load();

                        }
                        break;
                }

            }

            // On failure, nothing is stored or shown; the callback only logs the description.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                Log.d("MainActivity ----- : ", "onFailedToUpdateConsentInfo");
                Log.d("MainActivity ----- : ", errorDescription);
            }
        });
    }


    /**
     * consentForm is assigned only in the UNKNOWN branch for EEA or unknown locations. Until then
     * it is null, and the check turns the call into a no-op.
     */
    private void showConsentForm() {
        if (consentForm != null) {
            Log.d("MainActivity ----- : ", "show ok");
            consentForm.show();
        }
    }
}
