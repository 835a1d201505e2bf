/*
 * Shows a weekly schedule read from the Firebase Realtime Database node "grilla" as one tab per
 * day, in a ViewPager linked to a TabLayout. onCreateView inflates and binds the views, attaches a
 * placeholder adapter and registers a value listener through setupFirebaseData. Each data callback
 * maps the snapshot into a SemanaGrilla and turns each day's numbered slots into a list with
 * getListFromObject. addListToAdapter wraps each list in a GrillaDiaFragment, and the callback
 * then swaps a freshly built adapter into the pager. The listener stays registered until
 * onDestroyView removes it.
 */
package py.com.abc.abctv.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import py.com.abc.abctv.R;
import py.com.abc.abctv.adapters.GrillaTabsAdapter;
import py.com.abc.abctv.models.DiaGrilla;
import py.com.abc.abctv.models.ItemGrilla;
import py.com.abc.abctv.models.SemanaGrilla;

public class GrillaFragment extends Fragment {

    /**
     * Replaced by a new instance on each data callback; addListToAdapter appends to whichever
     * instance this field holds at that moment.
     */
    private GrillaTabsAdapter grillaTabsAdapter;

    @BindView(R.id.publisherAdView) PublisherAdView publisherAdView;

    /**
     * Set in onCreateView and read again in onDestroyView to remove the listener, so it must be
     * set before any view of this fragment is destroyed.
     */
    DatabaseReference databaseReference;
    // Added with each view and removed in onDestroyView.
    private ValueEventListener valueEventListener;
    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.grilla_fragment_layout,container,false);
        // Lock activity to portrait
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inject views
        ButterKnife.bind(this,inflatedView);

        databaseReference = FirebaseDatabase.getInstance().getReference("grilla");
        // Gives the pager an adapter before any data arrives; the first callback discards it and
        // builds its own.
        grillaTabsAdapter = new GrillaTabsAdapter(getChildFragmentManager());

        viewPager.setAdapter(grillaTabsAdapter);
        // Runs after setAdapter so the tabs come from the pager's adapter; through this link the
        // TabLayout follows the later adapter swaps made in the callback.
        tabLayout.setupWithViewPager(viewPager);

        setupFirebaseData();

        return inflatedView;
    }

    private void setupFirebaseData() {

        // addValueEventListener returns the listener it was given, and keeping it lets
        // onDestroyView detach this exact instance. Firebase calls onDataChange once with the
        // current value and again after each change.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A callback can arrive after the fragment is detached, and
                // getChildFragmentManager needs an attached fragment, so such late updates are
                // dropped.
                if(!isAdded()){
                    return;
                }

                // A missing node leaves the tabs already on screen as they are.
                if(!dataSnapshot.exists()){
                    return;
                }
                SemanaGrilla semanaGrilla = dataSnapshot.getValue(SemanaGrilla.class);

                if(semanaGrilla == null){
                    return;
                }

                ArrayList<ItemGrilla> domingo,lunes,martes,miercoles,jueves,viernes,sabado;

                // Must be assigned before the addListToAdapter calls below, which append to this
                // field, so that tabs from an earlier update never carry over.
                grillaTabsAdapter = new GrillaTabsAdapter(getChildFragmentManager());

                // A day missing from the snapshot yields null and gets no tab; a day that is
                // present but has no filled slots yields an empty list and still gets a tab.
                domingo = getListFromObject(semanaGrilla.getDomingo());
                lunes = getListFromObject(semanaGrilla.getLunes());
                martes = getListFromObject(semanaGrilla.getMartes());
                miercoles = getListFromObject(semanaGrilla.getMiercoles());
                jueves = getListFromObject(semanaGrilla.getJueves());
                viernes = getListFromObject(semanaGrilla.getViernes());
                sabado = getListFromObject(semanaGrilla.getSabado());

                // Weekend tabs are only shown when they have programs
                if(semanaGrilla.getDomingo()!=null && semanaGrilla.getDomingo().getP0()!=null) addListToAdapter(domingo,"Domingo");
                // Weekday tabs need only a non-null list, unlike the weekend checks. Tab order
                // follows the order of these calls: Domingo first, Sábado last.
                addListToAdapter(lunes,"Lunes");
                addListToAdapter(martes,"Martes");
                addListToAdapter(miercoles,"Miércoles");
                addListToAdapter(jueves,"Jueves");
                addListToAdapter(viernes,"Viernes");
                if(semanaGrilla.getSabado()!=null && semanaGrilla.getSabado().getP0()!=null) addListToAdapter(sabado,"Sábado");

                viewPager.setAdapter(grillaTabsAdapter);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Passes the day name under "dia" and the items under "grilla" as fragment arguments, then
     * appends the fragment to the current adapter. A null list adds nothing.
     */
    private void addListToAdapter(ArrayList<ItemGrilla> list, String dia){
        if(list==null) return;

        GrillaDiaFragment grillaDiaFragment = new GrillaDiaFragment();
        grillaDiaFragment.setArguments(new Bundle());

        grillaDiaFragment.getArguments().putString("dia",dia);
        // Stored as a Serializable, so the ItemGrilla objects must be serializable for the
        // arguments to survive state saving.
        grillaDiaFragment.getArguments().putSerializable("grilla",list);
        grillaTabsAdapter.addFragment(grillaDiaFragment);
    }

    /**
     * Collects the non-null slots P0 through P30 in index order and closes gaps. For example, with
     * P0 and P2 set and P1 null, the result is [P0, P2]. Returns null for a null day and an empty
     * list when no slot is set.
     */
    private ArrayList<ItemGrilla> getListFromObject(DiaGrilla diaGrilla){

        if(diaGrilla == null) return null;

        ArrayList<ItemGrilla> itemGrillaArrayList = new ArrayList<>();

        if(diaGrilla.getP0()!=null)   itemGrillaArrayList.add(diaGrilla.getP0());
        if(diaGrilla.getP1()!=null)   itemGrillaArrayList.add(diaGrilla.getP1());
        if(diaGrilla.getP2()!=null)   itemGrillaArrayList.add(diaGrilla.getP2());
        if(diaGrilla.getP3()!=null)   itemGrillaArrayList.add(diaGrilla.getP3());
        if(diaGrilla.getP4()!=null)   itemGrillaArrayList.add(diaGrilla.getP4());
        if(diaGrilla.getP5()!=null)   itemGrillaArrayList.add(diaGrilla.getP5());
        if(diaGrilla.getP6()!=null)   itemGrillaArrayList.add(diaGrilla.getP6());
        if(diaGrilla.getP7()!=null)   itemGrillaArrayList.add(diaGrilla.getP7());
        if(diaGrilla.getP8()!=null)   itemGrillaArrayList.add(diaGrilla.getP8());
        if(diaGrilla.getP9()!=null)   itemGrillaArrayList.add(diaGrilla.getP9());
        if(diaGrilla.getP10()!=null)  itemGrillaArrayList.add(diaGrilla.getP10());
        if(diaGrilla.getP11()!=null)  itemGrillaArrayList.add(diaGrilla.getP11());
        if(diaGrilla.getP12()!=null)  itemGrillaArrayList.add(diaGrilla.getP12());
        if(diaGrilla.getP13()!=null)  itemGrillaArrayList.add(diaGrilla.getP13());
        if(diaGrilla.getP14()!=null)  itemGrillaArrayList.add(diaGrilla.getP14());
        if(diaGrilla.getP15()!=null)  itemGrillaArrayList.add(diaGrilla.getP15());
        if(diaGrilla.getP16()!=null)  itemGrillaArrayList.add(diaGrilla.getP16());
        if(diaGrilla.getP17()!=null)  itemGrillaArrayList.add(diaGrilla.getP17());
        if(diaGrilla.getP18()!=null)  itemGrillaArrayList.add(diaGrilla.getP18());
        if(diaGrilla.getP19()!=null)  itemGrillaArrayList.add(diaGrilla.getP19());
        if(diaGrilla.getP20()!=null)  itemGrillaArrayList.add(diaGrilla.getP20());
        if(diaGrilla.getP21()!=null)  itemGrillaArrayList.add(diaGrilla.getP21());
        if(diaGrilla.getP22()!=null)  itemGrillaArrayList.add(diaGrilla.getP22());
        if(diaGrilla.getP23()!=null)  itemGrillaArrayList.add(diaGrilla.getP23());
        if(diaGrilla.getP24()!=null)  itemGrillaArrayList.add(diaGrilla.getP24());
        if(diaGrilla.getP25()!=null)  itemGrillaArrayList.add(diaGrilla.getP25());
        if(diaGrilla.getP26()!=null)  itemGrillaArrayList.add(diaGrilla.getP26());
        if(diaGrilla.getP27()!=null)  itemGrillaArrayList.add(diaGrilla.getP27());
        if(diaGrilla.getP28()!=null)  itemGrillaArrayList.add(diaGrilla.getP28());
        if(diaGrilla.getP29()!=null)  itemGrillaArrayList.add(diaGrilla.getP29());
        if(diaGrilla.getP30()!=null)  itemGrillaArrayList.add(diaGrilla.getP30());

        return itemGrillaArrayList;
    }

    private void setupViewPager() {
    }

    /**
     * Stops callbacks that would otherwise keep setting adapters on the views of a destroyed
     * layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        databaseReference.removeEventListener(valueEventListener);
    }

}
