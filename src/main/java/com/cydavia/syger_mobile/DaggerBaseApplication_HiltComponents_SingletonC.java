/*
 * Builds and holds the app's object graph: a root object keeps one cached instance each of the
 * HTTP, JSON, image-loading, database and data-store objects. Nested classes form a chain of child
 * scopes (retained, activity, fragment, view, view-with-fragment, view model, service), and each
 * keeps references to its ancestors. Objects are made lazily: each field holds a provider whose
 * get() switches on an integer id, calls the matching factory and asks other providers for its
 * inputs. View models are looked up by class-name string in a map and built fresh on every
 * request. The root must be created through Builder with the application-context module before
 * anything is requested.
 */
package com.cydavia.syger_mobile;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cydavia.syger_mobile.api.LogJsonInterceptor;
import com.cydavia.syger_mobile.api.SygerLogService;
import com.cydavia.syger_mobile.api.SygerMainService;
import com.cydavia.syger_mobile.api.UserAgentInterceptor;
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl;
import com.cydavia.syger_mobile.datastore.menu.MenuDataStoreImpl;
import com.cydavia.syger_mobile.datastore.user.UserDataStoreImpl;
import com.cydavia.syger_mobile.di.AppModule;
import com.cydavia.syger_mobile.di.AppModule_ProvideGlideInstanceFactory;
import com.cydavia.syger_mobile.di.AppModule_ProvideGsonBuilderFactory;
import com.cydavia.syger_mobile.di.AppModule_ProvideLogJsonInterceptorFactory;
import com.cydavia.syger_mobile.di.AppModule_ProvideRequestOptionsFactory;
import com.cydavia.syger_mobile.di.AppModule_ProvideUserAgentInterceptorFactory;
import com.cydavia.syger_mobile.di.CacheModule;
import com.cydavia.syger_mobile.di.CacheModule_ProvideAccountPropertiesDaoFactory;
import com.cydavia.syger_mobile.di.CacheModule_ProvideAppDbFactory;
import com.cydavia.syger_mobile.di.CacheModule_ProvideAuthTokenDaoFactory;
import com.cydavia.syger_mobile.di.NetworkModule;
import com.cydavia.syger_mobile.di.NetworkModule_ProvidesSygerLogServiceFactory;
import com.cydavia.syger_mobile.di.NetworkModule_ProvidesSygerMainServiceFactory;
import com.cydavia.syger_mobile.di.ProductionModule;
import com.cydavia.syger_mobile.di.ProductionModule_ProvideRetrofitBuilderAzureFactory;
import com.cydavia.syger_mobile.di.ProductionModule_ProvideRetrofitBuilderFactory;
import com.cydavia.syger_mobile.di.RepositoriesModule_ProvideCategoryRepositoryFactory;
import com.cydavia.syger_mobile.di.RepositoriesModule_ProvideEmergencyContactsRepositoryFactory;
import com.cydavia.syger_mobile.di.RepositoriesModule_ProvideGuestAccessVisitDetailsRepositoryFactory;
import com.cydavia.syger_mobile.di.RepositoriesModule_ProvideHomeRepositoryFactory;
import com.cydavia.syger_mobile.di.RepositoriesModule_ProvideMyPaymentsRepositoryFactory;
import com.cydavia.syger_mobile.di.RepositoriesModule_ProvideNormalVisitsRepositoryFactory;
import com.cydavia.syger_mobile.di.RepositoriesModule_ProvidePanicButtonRepositoryFactory;
import com.cydavia.syger_mobile.di.RepositoriesModule_ProvideReservationsRepositoryFactory;
import com.cydavia.syger_mobile.di.RepositoriesModule_ProvideReservationsSygerRepositoryFactory;
import com.cydavia.syger_mobile.di.RepositoriesModule_ProvidesMessagesRepositoryFactory;
import com.cydavia.syger_mobile.di.RepositoriesModule_ProvidesSafeguardNewVisitRepositoryFactory;
import com.cydavia.syger_mobile.flows.reservations.data.ReservationsResidentRepository;
import com.cydavia.syger_mobile.flows.reservations.fragments.MyReservationsFragment;
import com.cydavia.syger_mobile.flows.reservations.fragments.ReservationConfirmationFragment;
import com.cydavia.syger_mobile.flows.reservations.fragments.ReservationSpacesDetailsFragment;
import com.cydavia.syger_mobile.flows.reservations.fragments.ReservationsCheckoutFragment;
import com.cydavia.syger_mobile.flows.reservations.fragments.ReservationsSpacesListFragment;
import com.cydavia.syger_mobile.flows.reservations.viewmodels.MyReservationsViewModel;
import com.cydavia.syger_mobile.flows.reservations.viewmodels.MyReservationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.flows.reservations.viewmodels.NewReservationViewModel;
import com.cydavia.syger_mobile.flows.reservations.viewmodels.NewReservationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.flows.reservations.viewmodels.ReservationsSpacesListViewModel;
import com.cydavia.syger_mobile.flows.reservations.viewmodels.ReservationsSpacesListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.persistence.AccountPropertiesDao;
import com.cydavia.syger_mobile.persistence.AppDatabase;
import com.cydavia.syger_mobile.persistence.AuthTokenDao;
import com.cydavia.syger_mobile.repository.AddPaymentRepository.AddPaymentRepositoryImpl;
import com.cydavia.syger_mobile.repository.AnnouncementsRepository.AnnouncementsRepositoryImpl;
import com.cydavia.syger_mobile.repository.CambioContrasenaRepository.CambioContrasenaRepositoryImpl;
import com.cydavia.syger_mobile.repository.ExpiredVisitsRepository.ExpiredVisitsRepositoryImpl;
import com.cydavia.syger_mobile.repository.HomeRepository.HomeRepositoryImpl;
import com.cydavia.syger_mobile.repository.MessagesRepository.MessagesRepositoryImpl;
import com.cydavia.syger_mobile.repository.MyAccountStateRepository.MyAccountStateRepositoryImpl;
import com.cydavia.syger_mobile.repository.MyPaymentsRepository.MyPaymentsRepositoryImpl;
import com.cydavia.syger_mobile.repository.NotificationsRepository.NotificationsRepositoryImpl;
import com.cydavia.syger_mobile.repository.QRRepository.QRRepositoryImpl;
import com.cydavia.syger_mobile.repository.SafeguardNewVisitRepository.SafeguardNewVisitRepositoryImpl;
import com.cydavia.syger_mobile.repository.emergency_contacts_repository.EmergencyContactsRepository;
import com.cydavia.syger_mobile.repository.emergency_contacts_repository.EmergencyContactsRepositoryImpl;
import com.cydavia.syger_mobile.repository.guests_access_details_repository.GuestsAccessDetailsRepositoryImpl;
import com.cydavia.syger_mobile.repository.login_repository.LoginRepositoryImpl;
import com.cydavia.syger_mobile.repository.panic_button_repository.PanicButtonRepository;
import com.cydavia.syger_mobile.repository.reservations.ReservationsRepository;
import com.cydavia.syger_mobile.repository.safeguard_notifications.SafeguardNotificationsRepositoryImpl;
import com.cydavia.syger_mobile.repository.surveysrepository.SurveyRepositoryImpl;
import com.cydavia.syger_mobile.repository.visits_category_repository.VisitsCategoryRepositoryImpl;
import com.cydavia.syger_mobile.repository.visits_category_repository.access_log_visits_repository.AccessLogVisitsRepositoryImpl;
import com.cydavia.syger_mobile.repository.visits_category_repository.frequent_visits_repository.FrequentVisitsRepositoryImpl;
import com.cydavia.syger_mobile.repository.visits_category_repository.normal_visits_repository.NormalVisitsRepository;
import com.cydavia.syger_mobile.repository.visits_category_repository.normal_visits_repository.NormalVisitsRepositoryImpl;
import com.cydavia.syger_mobile.repository.visits_category_repository.pedestrian_visit_repository.PedestrianVisitsRepositoryImpl;
import com.cydavia.syger_mobile.ui.main.MainActivity;
import com.cydavia.syger_mobile.ui.main.MainActivity_MembersInjector;
import com.cydavia.syger_mobile.ui.main.MainViewModel;
import com.cydavia.syger_mobile.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.AddPaymentFragmentOne;
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.AddPaymentFragmentThree;
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.AddPaymentFragmentTwo;
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.AddPaymentFragmentViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.AddPaymentFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.announcement.list.AnnouncementFragment;
import com.cydavia.syger_mobile.ui.main.fragments.announcement.list.AnnouncementViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.announcement.list.AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.bidding.list.BiddingListViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.bidding.list.BiddingListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.categories.CategoriesFragment;
import com.cydavia.syger_mobile.ui.main.fragments.categories.data.CategoryRepository;
import com.cydavia.syger_mobile.ui.main.fragments.categories.viewmodels.CategoriesViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.categories.viewmodels.CategoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.change_password.ChangePasswordFragment;
import com.cydavia.syger_mobile.ui.main.fragments.change_password.ChangePasswordViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.change_password.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.expired_visits.ExpiredVisitsFragment;
import com.cydavia.syger_mobile.ui.main.fragments.expired_visits.ExpiredVisitsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.expired_visits.ExpiredVisitsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.full_screen_image.FullScreenImage;
import com.cydavia.syger_mobile.ui.main.fragments.full_screen_image.FullScreenImage_MembersInjector;
import com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.GuestAccessDetailsFragment;
import com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.GuestAccessDetailsFragment_MembersInjector;
import com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.GuestAccessDetailsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.GuestAccessDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.home.HomeFragment;
import com.cydavia.syger_mobile.ui.main.fragments.home.HomeFragment_MembersInjector;
import com.cydavia.syger_mobile.ui.main.fragments.home.HomeViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.login.LoginFragment;
import com.cydavia.syger_mobile.ui.main.fragments.login.LoginViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.messages.details.MessagesHistoryFragment;
import com.cydavia.syger_mobile.ui.main.fragments.messages.details.MessagesHistoryViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.messages.details.MessagesHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.messages.list.MessagesListFragment;
import com.cydavia.syger_mobile.ui.main.fragments.messages.list.MessagesViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.messages.list.MessagesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.messages.new_message.NewMessageFragment;
import com.cydavia.syger_mobile.ui.main.fragments.messages.new_message.NewMessageViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.messages.new_message.NewMessageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.my_account_state.MyAccountStateFragment;
import com.cydavia.syger_mobile.ui.main.fragments.my_account_state.MyAccountStateViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.my_account_state.MyAccountStateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.MyPaymentsFragment;
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.MyPaymentsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.MyPaymentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.notifications.list.NotificationsListFragment;
import com.cydavia.syger_mobile.ui.main.fragments.notifications.list.NotificationsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.notifications.list.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.PanicButtonFragment;
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.PanicButtonViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.PanicButtonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.EmergencyContactsFragment;
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.EmergencyContactsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.EmergencyContactsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.MyInvitationsFragment;
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.MyInvitationsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.MyInvitationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.SearchContactsFragment;
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.SearchContactsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.SearchContactsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.pdf_viewer.PDFViewer;
import com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.QRScannerFragment;
import com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.QRViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.QRViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.reservations.ReservationsFragment;
import com.cydavia.syger_mobile.ui.main.fragments.reservations.ReservationsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.reservations.ReservationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.SafeguardNewVisitFragment;
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.SafeguardNewVisitViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.SafeguardNewVisitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.SafeguardNotificationsFragment;
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.SafeguardNotificationsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.SafeguardNotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.surveys.details.SurveyDetailsFragment;
import com.cydavia.syger_mobile.ui.main.fragments.surveys.details.SurveyDetailsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.surveys.details.SurveyDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.surveys.list.SurveysFragment;
import com.cydavia.syger_mobile.ui.main.fragments.surveys.list.SurveysViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.surveys.list.SurveysViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details.AccessLogBottomSheet;
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details.AccessLogBottomSheetViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details.AccessLogBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.AccessLogVisitsFragment;
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.AccessLogVisitsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.AccessLogVisitsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.visits.category.VisitsCategoryFragment;
import com.cydavia.syger_mobile.ui.main.fragments.visits.category.VisitsCategoryViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.visits.category.VisitsCategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail.FrequentVisitsDetailFragment;
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail.FrequentVisitsDetailViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail.FrequentVisitsDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list.FrequentVisitsFragment;
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list.FrequentVisitsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list.FrequentVisitsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.NewFrequentVisitFragment;
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.NewFrequentVisitViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.NewFrequentVisitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.VisitsBottomSheetDialog;
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.VisitsBottomSheetDialog_MembersInjector;
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.VisitsBottomSheetViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.VisitsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.VisitsFragment;
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.VisitsViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.VisitsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.NewNormalVisitFragment;
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.NewNormalVisitFragment_MembersInjector;
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.NewNormalVisitViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.NewNormalVisitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.PedestrianVisitsDetailedDialog;
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.PedestrianVisitsDetailedDialog_MembersInjector;
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.PedestrianVisitsDetailedViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.PedestrianVisitsDetailedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.PedestrianVisitsListFragment;
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.PedestrianVisitsListViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.PedestrianVisitsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.NewPedestrianVisitFragment;
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.NewPedestrianVisitFragment_MembersInjector;
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.NewPedestrianVisitViewModel;
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.NewPedestrianVisitViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root scope. Every provider field here is wrapped by DoubleCheck, so each object is built at most
 * once per instance of this class. Every child scope then shares it by reading these fields
 * through its singletonC reference.
 */
public final class DaggerBaseApplication_HiltComponents_SingletonC extends BaseApplication_HiltComponents.SingletonC {
  /**
   * Supplies the Application object. Each case that needs a Context (Glide, the database and the
   * three data stores) asks this module for it inside get() instead of keeping its own copy.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self-reference handed to each SwitchingProvider and child builder, so the nested static
   * classes can read this instance's provider fields. It always equals this.
   */
  private final DaggerBaseApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Read only by the Glide case (id 0), so every RequestManager request resolves against this one
   * cached options object.
   */
  private Provider<RequestOptions> provideRequestOptionsProvider;

  /**
   * The single RequestManager given to MainActivity and to the seven fragments and dialogs that
   * take one through their members injectors. All of them receive the same object.
   */
  private Provider<RequestManager> provideGlideInstanceProvider;

  /**
   * Shared by both Retrofit builders (ids 3 and 14), so the main and log services are configured
   * with the same Gson instance.
   */
  private Provider<Gson> provideGsonBuilderProvider;

  /**
   * Cached like Gson, so both Retrofit builders receive this same interceptor object rather than
   * one each.
   */
  private Provider<UserAgentInterceptor> provideUserAgentInterceptorProvider;

  /**
   * Also passed to both Retrofit builders. Because it is cached, a single LogJsonInterceptor sits
   * behind both the main and the log service.
   */
  private Provider<LogJsonInterceptor> provideLogJsonInterceptorProvider;

  /**
   * Builder behind the main API service (id 3). It has the same type as
   * provideRetrofitBuilderAzureProvider, so only the field and its id tell the two apart. Swapping
   * them would compile but hand each service the other's builder.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  /**
   * Main API service, built once from the builder above. Every repository created in
   * ViewModelCImpl takes it as its first argument.
   */
  private Provider<SygerMainService> providesSygerMainServiceProvider;

  /**
   * Auth data store, constructed directly with the Application. Every repository except the
   * category one receives this one shared instance, and so do several view models.
   */
  private Provider<AuthDataStoreImpl> authDataStoreImplProvider;

  /**
   * The single database. Both DAO providers below derive from it, so they work against the same
   * database object.
   */
  private Provider<AppDatabase> provideAppDbProvider;

  /**
   * Token DAO taken from the cached database. It goes to the login and password-change
   * repositories and to the ChangePassword and MyInvitations view models.
   */
  private Provider<AuthTokenDao> provideAuthTokenDaoProvider;

  /**
   * Account-properties DAO from the same database. It is read by the login, password-change,
   * notifications, home and messages repositories.
   */
  private Provider<AccountPropertiesDao> provideAccountPropertiesDaoProvider;

  /**
   * Read only by HomeViewModel (view-model case 15).
   */
  private Provider<MenuDataStoreImpl> menuDataStoreImplProvider;

  /**
   * Like the menu store, read only by HomeViewModel, and built once with the Application.
   */
  private Provider<UserDataStoreImpl> userDataStoreImplProvider;

  /**
   * Second Retrofit builder (id 14), used only to create SygerLogService. It takes the same three
   * inputs as the main builder but goes through a different factory method.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderAzureProvider;

  /**
   * Read only by the safeguard new-visit repository (view-model case 44), which is the only
   * repository that takes both API services.
   */
  private Provider<SygerLogService> providesSygerLogServiceProvider;

  /**
   * Private, so Builder.build() is the only way in, and it guarantees that the module argument is
   * not null.
   */
  private DaggerBaseApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    // Stored before initialize runs. The providers read this field lazily, each time one of them
    // needs the Application.
    this.applicationContextModule = applicationContextModuleParam;
    // Only creates provider wrappers. No service, database or data store is built until some
    // provider's get() is first called.
    initialize(applicationContextModuleParam);

  }

  /**
   * Entry point for creating the root. Call applicationContextModule(...) on the result before
   * build(), or build() fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order does not have to follow dependency order, because SwitchingProvider reads
   * sibling fields only inside get(). Every field just needs to be set before the first get(). For
   * example, id 0 (Glide) needs id 1 (RequestOptions), but case 0 calls
   * provideRequestOptionsProvider.get() only when Glide is first requested, long after this method
   * returns.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // DoubleCheck.provider caches the first result, so later get() calls return the same object
    // without calling the factory again. Without the wrapper, each get() would build a new one.
    this.provideRequestOptionsProvider = DoubleCheck.provider(new SwitchingProvider<RequestOptions>(singletonC, 1));
    this.provideGlideInstanceProvider = DoubleCheck.provider(new SwitchingProvider<RequestManager>(singletonC, 0));
    this.provideGsonBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 4));
    this.provideUserAgentInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<UserAgentInterceptor>(singletonC, 5));
    this.provideLogJsonInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<LogJsonInterceptor>(singletonC, 6));
    // Id 3 selects the branch that calls the main-builder factory. Because ids 3 and 14 return the
    // same type, exchanging them would silently exchange the builders behind the two services.
    this.provideRetrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit.Builder>(singletonC, 3));
    // Asking for the service first pulls id 3, which pulls ids 4, 5 and 6. After that first call
    // the whole chain is cached.
    this.providesSygerMainServiceProvider = DoubleCheck.provider(new SwitchingProvider<SygerMainService>(singletonC, 2));
    this.authDataStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<AuthDataStoreImpl>(singletonC, 7));
    // The database is cached separately from both DAOs, so ids 8 and 10 reuse it instead of each
    // opening their own.
    this.provideAppDbProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonC, 9));
    // Id 8 depends on id 9. The first get() here triggers the database build through
    // provideAppDbProvider, and that database is then cached for the DAO at id 10 as well.
    this.provideAuthTokenDaoProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenDao>(singletonC, 8));
    this.provideAccountPropertiesDaoProvider = DoubleCheck.provider(new SwitchingProvider<AccountPropertiesDao>(singletonC, 10));
    this.menuDataStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<MenuDataStoreImpl>(singletonC, 11));
    this.userDataStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<UserDataStoreImpl>(singletonC, 12));
    // The Azure builder is registered before the log service that depends on it, although the lazy
    // lookup would work in either order.
    this.provideRetrofitBuilderAzureProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit.Builder>(singletonC, 14));
    // Id 13 reaches id 14 inside get(), so the log service's builder is created on the first
    // request for SygerLogService.
    this.providesSygerLogServiceProvider = DoubleCheck.provider(new SwitchingProvider<SygerLogService>(singletonC, 13));
  }

  /**
   * No members are bound into the application object, so the call returns without touching it.
   */
  @Override
  public void injectBaseApplication(BaseApplication baseApplication) {
  }

  /**
   * No value is contributed to this flag set, so the library falls back to its own default for the
   * fragment context setting.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // The returned empty set is immutable, so callers cannot add a value to it.
    return Collections.<Boolean>emptySet();
  }

  /**
   * Starts the retained scope. Each call yields a new builder, and each build() on it yields a new
   * ActivityRetainedCImpl with its own lifecycle object.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Services hang directly off the root, not the retained scope, so a service component sees only
   * the root's singletons.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * One class serves all fifteen root bindings: the id chosen in initialize selects the branch in
   * get(). The id must match the field's type parameter, because the result is cast unchecked, and
   * a mismatch would surface only as a ClassCastException at the caller.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Back-reference to the root whose cached providers the cases read.
     */
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    /**
     * Valid values run from 0 through 14. Any other value reaches the default branch and throws
     * AssertionError carrying the id.
     */
    private final int id;

    SwitchingProvider(DaggerBaseApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Inputs are fetched through the root's cached providers rather than built inline. Tracing a
      // first request for SygerMainService (id 2): it calls get() on id 3, which calls get() on
      // Gson (4), UserAgentInterceptor (5) and LogJsonInterceptor (6), then builds the Retrofit
      // builder and finally the service. A second request returns the cached service at once.
      switch (id) {
        case 0: // com.bumptech.glide.RequestManager 
        // Combines the Application from the context module with the shared RequestOptions from id
        // 1.
        return (T) AppModule_ProvideGlideInstanceFactory.provideGlideInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.provideRequestOptionsProvider.get());

        case 1: // com.bumptech.glide.request.RequestOptions 
        // Takes no inputs. The DoubleCheck wrapper on its field means this factory runs once per
        // root instance.
        return (T) AppModule_ProvideRequestOptionsFactory.provideRequestOptions();

        case 2: // com.cydavia.syger_mobile.api.SygerMainService 
        // The service is created from the cached main builder, so a later request for the builder
        // (id 3) returns the same builder object this service was made from.
        return (T) NetworkModule_ProvidesSygerMainServiceFactory.providesSygerMainService(singletonC.provideRetrofitBuilderProvider.get());

        case 3: // retrofit2.Retrofit.Builder 
        // Gson and the two interceptors come from their own cached providers. The main and Azure
        // builders therefore share these three objects.
        return (T) ProductionModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(singletonC.provideGsonBuilderProvider.get(), singletonC.provideUserAgentInterceptorProvider.get(), singletonC.provideLogJsonInterceptorProvider.get());

        case 4: // com.google.gson.Gson 
        // No inputs. Any change to JSON settings made in this factory affects both services,
        // because both builders read this instance.
        return (T) AppModule_ProvideGsonBuilderFactory.provideGsonBuilder();

        case 5: // com.cydavia.syger_mobile.api.UserAgentInterceptor 
        // No inputs. Its single instance is passed to both the main and the Azure builder.
        return (T) AppModule_ProvideUserAgentInterceptorFactory.provideUserAgentInterceptor();

        case 6: // com.cydavia.syger_mobile.api.LogJsonInterceptor 
        // No inputs. Like the user-agent interceptor, it is shared by both builders.
        return (T) AppModule_ProvideLogJsonInterceptorFactory.provideLogJsonInterceptor();

        case 7: // com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl 
        // Built through its constructor with the Application, not through a module method. The
        // wrapper still makes this run only once.
        return (T) new AuthDataStoreImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 8: // com.cydavia.syger_mobile.persistence.AuthTokenDao 
        // Requests the cached database, so this DAO and the account-properties DAO come from one
        // database object.
        return (T) CacheModule_ProvideAuthTokenDaoFactory.provideAuthTokenDao(singletonC.provideAppDbProvider.get());

        case 9: // com.cydavia.syger_mobile.persistence.AppDatabase 
        // The database gets the Application as its Context, not an activity, so the cached
        // database outlives any single screen.
        return (T) CacheModule_ProvideAppDbFactory.provideAppDb(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 10: // com.cydavia.syger_mobile.persistence.AccountPropertiesDao 
        // Same database as id 8. The first of the two DAOs to be requested is the one that
        // actually triggers the database build.
        return (T) CacheModule_ProvideAccountPropertiesDaoFactory.provideAccountPropertiesDao(singletonC.provideAppDbProvider.get());

        case 11: // com.cydavia.syger_mobile.datastore.menu.MenuDataStoreImpl 
        // Constructed like AuthDataStoreImpl, from the Application alone, and cached for
        // HomeViewModel.
        return (T) new MenuDataStoreImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 12: // com.cydavia.syger_mobile.datastore.user.UserDataStoreImpl 
        // Also built from the Application and cached, and also consumed only by HomeViewModel.
        return (T) new UserDataStoreImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 13: // com.cydavia.syger_mobile.api.SygerLogService 
        // Depends on the Azure builder (id 14), not on the main builder used by id 2.
        return (T) NetworkModule_ProvidesSygerLogServiceFactory.providesSygerLogService(singletonC.provideRetrofitBuilderAzureProvider.get());

        case 14: // retrofit2.Retrofit.Builder 
        // Same three cached inputs as case 3, so the two builders share Gson and both
        // interceptors. Only the factory method differs.
        return (T) ProductionModule_ProvideRetrofitBuilderAzureFactory.provideRetrofitBuilderAzure(singletonC.provideGsonBuilderProvider.get(), singletonC.provideUserAgentInterceptorProvider.get(), singletonC.provideLogJsonInterceptorProvider.get());

        // Reached only for an id outside 0–14. AssertionError is an Error, so a catch (Exception)
        // block will not intercept it.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Collects modules before the root exists. Only the application-context module is required. The
   * other setters accept a module but discard it, because the providers call the modules' static
   * factory methods directly and never need an instance.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() checks it.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected immediately with NullPointerException rather than at build(). Calling the
      // method twice keeps the last module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The argument is discarded after the check, yet a null argument still throws
      // NullPointerException.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder cacheModule(CacheModule cacheModule) {
      // Same null-only behaviour as appModule. The DAO and database cases call CacheModule's
      // static factory methods, so no instance is kept.
      Preconditions.checkNotNull(cacheModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Same null-only behaviour as the other discarded-module setters.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // The service cases call NetworkModule's static factory methods, so the instance passed here
      // is never stored.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder productionModule(ProductionModule productionModule) {
      // Both Retrofit builder cases use ProductionModule's static factory methods, so this
      // instance, too, is only null-checked.
      Preconditions.checkNotNull(productionModule);
      return this;
    }

    /**
     * Must be called after applicationContextModule(...). Each call constructs a separate root
     * with its own set of cached singletons.
     */
    public BaseApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if the module was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The constructor wires all providers, but it builds none of the objects they supply.
      return new DaggerBaseApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  /**
   * Needs nothing besides the root, so build() can be called right away.
   */
  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      // Each build() returns a new retained scope, and each has its own ActivityRetainedLifecycle
      // object.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Requires an Activity before build(). It carries the retained scope so that the activity scope
   * it creates can make view-model builders tied to that retained scope.
   */
  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called. If it is still null, build() throws
     * IllegalStateException.
     */
    private Activity activity;

    private ActivityCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null with NullPointerException. Returning this lets callers chain
      // activity(a).build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      // Enforces that activity(...) was called before the component is created.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Passes both ancestors down, so the activity scope can reach root singletons and the
      // retained scope.
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment scope below a given activity scope. The three ancestor references come from
   * ActivityCImpl.fragmentComponentBuilder().
   */
  private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment(...) is called, and checked by build().
     */
    private Fragment fragment;

    private FragmentCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null at once with NullPointerException and allows chaining.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException naming Fragment if no fragment was supplied.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The new scope keeps the activity scope, which it later uses for view-model lookups.
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view scope nested under a fragment scope. It is obtained from
   * FragmentCImpl.viewWithFragmentComponentBuilder().
   */
  private static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view(...) is called.
     */
    private View view;

    private ViewWithFragmentCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects a null view with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException naming View if view(...) was skipped.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Passes the full chain from root to fragment into the new scope.
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view scope directly under an activity scope, with no fragment in the chain.
   */
  private static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until view(...) is called, and checked in build().
     */
    private View view;

    private ViewCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects a null view immediately.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException naming View if no view was set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * ActivityCImpl creates one of these per call to getHiltInternalFactoryFactory() or
   * getViewModelComponentBuilder(). A SavedStateHandle must be supplied before build().
   */
  private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle(...) is called.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException naming SavedStateHandle if the handle was never set.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Each build() creates a new ViewModelCImpl, and with it fresh caches for its eleven
      // repository providers.
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Service scopes need only the root, since they hang directly below it.
   */
  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    /**
     * Null until service(...) is called.
     */
    private Service service;

    private ServiceCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects a null service with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException naming Service if service(...) was not called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Binds nothing of its own. It keeps the whole ancestor chain, from root down to the fragment
   * scope.
   */
  private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference, kept in the same pattern as the other scopes.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Binds nothing of its own. It holds the root, the retained scope and the activity scope.
   */
  private static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity scope. It injects MainActivity's RequestManager from the root, supplies the
   * view-model key set and factory, and opens fragment and view scopes. Every scope it creates
   * shares this activity's retained scope.
   */
  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to child builders so fragment and view scopes can refer back to this activity scope.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to injectMainActivity2, which sets the activity's RequestManager.
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call from three parts: the Application, the key set from
      // getViewModelKeys(), and a fresh ViewModelCBuilder tied to this activity's retained scope.
      // The keys here and the map in ViewModelCImpl.getHiltViewModelMap() both hold 41 entries,
      // one for each non-repository case in the view-model switch.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // 41 is the size hint given to SetBuilder, and it matches the 41 add calls. Adding a view
      // model means adding its key here, adding an entry to the MapBuilder map, a provider field,
      // an initialize line and a switch case, and raising both hints to 42.
      return SetBuilder.<String>newSetBuilder(41).add(AccessLogBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AccessLogVisitsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddPaymentFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BiddingListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CategoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EmergencyContactsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExpiredVisitsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FrequentVisitsDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FrequentVisitsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GuestAccessDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessagesHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessagesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyAccountStateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyInvitationsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyPaymentsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyReservationsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewFrequentVisitViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewMessageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewNormalVisitViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewPedestrianVisitViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewReservationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PanicButtonViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PedestrianVisitsDetailedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PedestrianVisitsListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(QRViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReservationsSpacesListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReservationsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SafeguardNewVisitViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SafeguardNotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchContactsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SurveyDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SurveysViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VisitsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VisitsCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VisitsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on every call, so each ViewModelCImpl built from it caches its own
      // repositories.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment scope receives this activity scope, which is how its view-model factory
      // reaches the same key set.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View scopes made here skip the fragment level and hold only the activity chain.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Reads the root's cached RequestManager, so every MainActivity instance built from this
      // root, including one recreated after a configuration change, receives the same object.
      MainActivity_MembersInjector.injectRequestManager(instance, singletonC.provideGlideInstanceProvider.get());
      return instance;
    }
  }

  /**
   * Fragment scope. It holds no providers of its own. Each fragment injection either does nothing
   * or copies the root's RequestManager into the fragment, and view-model creation is handed to
   * the parent activity scope.
   */
  private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed to ViewWithFragmentCBuilder as the fragment ancestor.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates, so a fragment's view models are created with the same key set and the same
      // retained scope as its activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The new view scope receives this fragment scope as its direct parent.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * No members are injected for this fragment, so the call returns at once. Each of the other
     * empty inject methods below behaves the same way.
     */
    @Override
    public void injectAccessLogBottomSheet(AccessLogBottomSheet accessLogBottomSheet) {
    }

    @Override
    public void injectAccessLogVisitsFragment(AccessLogVisitsFragment accessLogVisitsFragment) {
    }

    @Override
    public void injectAddPaymentFragmentOne(AddPaymentFragmentOne addPaymentFragmentOne) {
    }

    @Override
    public void injectAddPaymentFragmentThree(AddPaymentFragmentThree addPaymentFragmentThree) {
    }

    @Override
    public void injectAddPaymentFragmentTwo(AddPaymentFragmentTwo addPaymentFragmentTwo) {
    }

    @Override
    public void injectAnnouncementFragment(AnnouncementFragment announcementFragment) {
    }

    @Override
    public void injectCategoriesFragment(CategoriesFragment categoriesFragment) {
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
    }

    @Override
    public void injectExpiredVisitsFragment(ExpiredVisitsFragment expiredVisitsFragment) {
    }

    @Override
    public void injectFullScreenImage(FullScreenImage fullScreenImage) {
      // One of seven fragments or dialogs here that receive a RequestManager. Each delegates to a
      // private helper named with a trailing 2.
      injectFullScreenImage2(fullScreenImage);
    }

    @Override
    public void injectGuestAccessDetailsFragment(
        GuestAccessDetailsFragment guestAccessDetailsFragment) {
      // Delegates to injectGuestAccessDetailsFragment2, which sets the shared RequestManager.
      injectGuestAccessDetailsFragment2(guestAccessDetailsFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      // Delegates to injectHomeFragment2. HomeFragment's view model is still obtained separately,
      // through the activity's factory.
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectMessagesHistoryFragment(MessagesHistoryFragment messagesHistoryFragment) {
    }

    @Override
    public void injectMessagesListFragment(MessagesListFragment messagesListFragment) {
    }

    @Override
    public void injectMyAccountStateFragment(MyAccountStateFragment myAccountStateFragment) {
    }

    @Override
    public void injectMyInvitationsFragment(MyInvitationsFragment myInvitationsFragment) {
    }

    @Override
    public void injectMyPaymentsFragment(MyPaymentsFragment myPaymentsFragment) {
    }

    @Override
    public void injectMyReservationsFragment(MyReservationsFragment myReservationsFragment) {
    }

    @Override
    public void injectNewMessageFragment(NewMessageFragment newMessageFragment) {
    }

    @Override
    public void injectNotificationsListFragment(
        NotificationsListFragment notificationsListFragment) {
    }

    @Override
    public void injectPDFViewer(PDFViewer pDFViewer) {
    }

    @Override
    public void injectPanicButtonFragment(PanicButtonFragment panicButtonFragment) {
    }

    @Override
    public void injectQRScannerFragment(QRScannerFragment qRScannerFragment) {
    }

    @Override
    public void injectReservationConfirmationFragment(
        ReservationConfirmationFragment reservationConfirmationFragment) {
    }

    @Override
    public void injectReservationSpacesDetailsFragment(
        ReservationSpacesDetailsFragment reservationSpacesDetailsFragment) {
    }

    @Override
    public void injectReservationsCheckoutFragment(
        ReservationsCheckoutFragment reservationsCheckoutFragment) {
    }

    @Override
    public void injectReservationsFragment(ReservationsFragment reservationsFragment) {
    }

    @Override
    public void injectReservationsSpacesListFragment(
        ReservationsSpacesListFragment reservationsSpacesListFragment) {
    }

    @Override
    public void injectSafeguardNewVisitFragment(
        SafeguardNewVisitFragment safeguardNewVisitFragment) {
    }

    @Override
    public void injectSafeguardNotificationsFragment(
        SafeguardNotificationsFragment safeguardNotificationsFragment) {
    }

    @Override
    public void injectSearchContactsFragment(SearchContactsFragment searchContactsFragment) {
    }

    @Override
    public void injectSurveyDetailsFragment(SurveyDetailsFragment surveyDetailsFragment) {
    }

    @Override
    public void injectSurveysFragment(SurveysFragment surveysFragment) {
    }

    @Override
    public void injectVisitsBottomSheetDialog(VisitsBottomSheetDialog visitsBottomSheetDialog) {
      // Delegates to injectVisitsBottomSheetDialog2 for the RequestManager.
      injectVisitsBottomSheetDialog2(visitsBottomSheetDialog);
    }

    @Override
    public void injectVisitsCategoryFragment(VisitsCategoryFragment visitsCategoryFragment) {
    }

    @Override
    public void injectVisitsFragment(VisitsFragment visitsFragment) {
    }

    @Override
    public void injectNewNormalVisitFragment(NewNormalVisitFragment newNormalVisitFragment) {
      // Delegates to injectNewNormalVisitFragment2, which gives this fragment the root's
      // RequestManager.
      injectNewNormalVisitFragment2(newNormalVisitFragment);
    }

    @Override
    public void injectNewFrequentVisitFragment(NewFrequentVisitFragment newFrequentVisitFragment) {
    }

    @Override
    public void injectPedestrianVisitsDetailedDialog(
        PedestrianVisitsDetailedDialog pedestrianVisitsDetailedDialog) {
      // Delegates to injectPedestrianVisitsDetailedDialog2.
      injectPedestrianVisitsDetailedDialog2(pedestrianVisitsDetailedDialog);
    }

    @Override
    public void injectNewPedestrianVisitFragment(
        NewPedestrianVisitFragment newPedestrianVisitFragment) {
      // Delegates to injectNewPedestrianVisitFragment2.
      injectNewPedestrianVisitFragment2(newPedestrianVisitFragment);
    }

    @Override
    public void injectPedestrianVisitsListFragment(
        PedestrianVisitsListFragment pedestrianVisitsListFragment) {
    }

    @Override
    public void injectFrequentVisitsDetailFragment(
        FrequentVisitsDetailFragment frequentVisitsDetailFragment) {
    }

    @Override
    public void injectFrequentVisitsFragment(FrequentVisitsFragment frequentVisitsFragment) {
    }

    @Override
    public void injectEmergencyContactsFragment(
        EmergencyContactsFragment emergencyContactsFragment) {
    }

    private FullScreenImage injectFullScreenImage2(FullScreenImage instance) {
      // Uses the same cached RequestManager as MainActivity, so there is no per-fragment Glide
      // instance.
      FullScreenImage_MembersInjector.injectRequestManager(instance, singletonC.provideGlideInstanceProvider.get());
      return instance;
    }

    private GuestAccessDetailsFragment injectGuestAccessDetailsFragment2(
        GuestAccessDetailsFragment instance) {
      // Same root RequestManager, read through the DoubleCheck cache.
      GuestAccessDetailsFragment_MembersInjector.injectRequestManager(instance, singletonC.provideGlideInstanceProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      // Repeated injections of new HomeFragment objects all receive one RequestManager.
      HomeFragment_MembersInjector.injectRequestManager(instance, singletonC.provideGlideInstanceProvider.get());
      return instance;
    }

    private NewNormalVisitFragment injectNewNormalVisitFragment2(NewNormalVisitFragment instance) {
      // Gets the root's RequestManager, as the other six helpers do.
      NewNormalVisitFragment_MembersInjector.injectRequestManager(instance, singletonC.provideGlideInstanceProvider.get());
      return instance;
    }

    private NewPedestrianVisitFragment injectNewPedestrianVisitFragment2(
        NewPedestrianVisitFragment instance) {
      // Receives the same RequestManager object that is injected into the pedestrian details
      // dialog.
      NewPedestrianVisitFragment_MembersInjector.injectRequestManager(instance, singletonC.provideGlideInstanceProvider.get());
      return instance;
    }

    private PedestrianVisitsDetailedDialog injectPedestrianVisitsDetailedDialog2(
        PedestrianVisitsDetailedDialog instance) {
      // Also shares the root's RequestManager.
      PedestrianVisitsDetailedDialog_MembersInjector.injectRequestManager(instance, singletonC.provideGlideInstanceProvider.get());
      return instance;
    }

    private VisitsBottomSheetDialog injectVisitsBottomSheetDialog2(
        VisitsBottomSheetDialog instance) {
      // Last of the seven RequestManager injections. The returned instance is the argument itself.
      VisitsBottomSheetDialog_MembersInjector.injectRequestManager(instance, singletonC.provideGlideInstanceProvider.get());
      return instance;
    }
  }

  /**
   * View-model scope. Each instance keeps 41 view-model providers that build a new object on every
   * get(), plus 11 repository providers wrapped by DoubleCheck that build once per ViewModelCImpl.
   * Other repositories come from the private helper methods, which return a new object on each
   * call.
   */
  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into each SwitchingProvider so the cases can call this instance's helper methods and
     * read its cached repository providers.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * View-model providers such as this one are not cached. Two get() calls return two distinct
     * AccessLogBottomSheetViewModel objects, each with its own repository from
     * accessLogVisitsRepositoryImpl().
     */
    private Provider<AccessLogBottomSheetViewModel> accessLogBottomSheetViewModelProvider;

    private Provider<AccessLogVisitsViewModel> accessLogVisitsViewModelProvider;

    private Provider<AddPaymentFragmentViewModel> addPaymentFragmentViewModelProvider;

    private Provider<AnnouncementViewModel> announcementViewModelProvider;

    private Provider<BiddingListViewModel> biddingListViewModelProvider;

    private Provider<CategoriesViewModel> categoriesViewModelProvider;

    /**
     * Cached per ViewModelCImpl and read only by CategoriesViewModel (case 5). This repository
     * takes only the main service, without the auth store.
     */
    private Provider<CategoryRepository> provideCategoryRepositoryProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ExpiredVisitsViewModel> expiredVisitsViewModelProvider;

    private Provider<GuestAccessDetailsViewModel> guestAccessDetailsViewModelProvider;

    /**
     * Cached here and read only by GuestAccessDetailsViewModel (case 13).
     */
    private Provider<GuestsAccessDetailsRepositoryImpl> provideGuestAccessVisitDetailsRepositoryProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    /**
     * Cached here and read only by HomeViewModel (case 15).
     */
    private Provider<HomeRepositoryImpl> provideHomeRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MessagesHistoryViewModel> messagesHistoryViewModelProvider;

    /**
     * Shared within one ViewModelCImpl by MessagesHistoryViewModel, MessagesViewModel and
     * NewMessageViewModel (cases 19, 21 and 29).
     */
    private Provider<MessagesRepositoryImpl> providesMessagesRepositoryProvider;

    private Provider<MessagesViewModel> messagesViewModelProvider;

    private Provider<MyAccountStateViewModel> myAccountStateViewModelProvider;

    private Provider<MyInvitationsViewModel> myInvitationsViewModelProvider;

    private Provider<MyPaymentsViewModel> myPaymentsViewModelProvider;

    /**
     * Cached here and read only by MyPaymentsViewModel (case 24).
     */
    private Provider<MyPaymentsRepositoryImpl> provideMyPaymentsRepositoryProvider;

    private Provider<MyReservationsViewModel> myReservationsViewModelProvider;

    /**
     * Shared by MyReservationsViewModel, NewReservationViewModel and
     * ReservationsSpacesListViewModel (cases 26, 33 and 40).
     */
    private Provider<ReservationsResidentRepository> provideReservationsSygerRepositoryProvider;

    private Provider<NewMessageViewModel> newMessageViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<PanicButtonViewModel> panicButtonViewModelProvider;

    /**
     * Cached here and read only by PanicButtonViewModel (case 35).
     */
    private Provider<PanicButtonRepository> providePanicButtonRepositoryProvider;

    private Provider<QRViewModel> qRViewModelProvider;

    private Provider<ReservationsSpacesListViewModel> reservationsSpacesListViewModelProvider;

    private Provider<ReservationsViewModel> reservationsViewModelProvider;

    /**
     * Cached here and read only by ReservationsViewModel (case 41). It is a separate type from the
     * resident repository above.
     */
    private Provider<ReservationsRepository> provideReservationsRepositoryProvider;

    private Provider<SafeguardNewVisitViewModel> safeguardNewVisitViewModelProvider;

    /**
     * Cached here and read only by SafeguardNewVisitViewModel (case 43).
     */
    private Provider<SafeguardNewVisitRepositoryImpl> providesSafeguardNewVisitRepositoryProvider;

    private Provider<SafeguardNotificationsViewModel> safeguardNotificationsViewModelProvider;

    private Provider<SearchContactsViewModel> searchContactsViewModelProvider;

    private Provider<SurveyDetailsViewModel> surveyDetailsViewModelProvider;

    private Provider<SurveysViewModel> surveysViewModelProvider;

    private Provider<VisitsBottomSheetViewModel> visitsBottomSheetViewModelProvider;

    private Provider<VisitsCategoryViewModel> visitsCategoryViewModelProvider;

    private Provider<VisitsViewModel> visitsViewModelProvider;

    private Provider<NewNormalVisitViewModel> newNormalVisitViewModelProvider;

    /**
     * Read only by NewNormalVisitViewModel (case 30). VisitsViewModel and
     * VisitsBottomSheetViewModel instead get new NormalVisitsRepositoryImpl objects from
     * normalVisitsRepositoryImpl().
     */
    private Provider<NormalVisitsRepository> provideNormalVisitsRepositoryProvider;

    private Provider<NewPedestrianVisitViewModel> newPedestrianVisitViewModelProvider;

    private Provider<NewReservationViewModel> newReservationViewModelProvider;

    private Provider<PedestrianVisitsDetailedViewModel> pedestrianVisitsDetailedViewModelProvider;

    private Provider<PedestrianVisitsListViewModel> pedestrianVisitsListViewModelProvider;

    private Provider<FrequentVisitsDetailViewModel> frequentVisitsDetailViewModelProvider;

    private Provider<FrequentVisitsViewModel> frequentVisitsViewModelProvider;

    private Provider<NewFrequentVisitViewModel> newFrequentVisitViewModelProvider;

    private Provider<EmergencyContactsViewModel> emergencyContactsViewModelProvider;

    /**
     * Shared by EmergencyContactsViewModel and MyInvitationsViewModel (cases 8 and 23).
     * SearchContactsViewModel instead gets a new EmergencyContactsRepositoryImpl from the helper.
     */
    private Provider<EmergencyContactsRepository> provideEmergencyContactsRepositoryProvider;

    private ViewModelCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Creates provider wrappers only. No repository or view model exists until a map value's
      // get() is called.
      initialize(savedStateHandleParam);

    }

    private AccessLogVisitsRepositoryImpl accessLogVisitsRepositoryImpl() {
      // Returns a new repository on every call. AccessLogBottomSheetViewModel and
      // AccessLogVisitsViewModel each get their own, both wrapping the root's shared service and
      // auth store.
      return new AccessLogVisitsRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private AddPaymentRepositoryImpl addPaymentRepositoryImpl() {
      // New object per call, used only by AddPaymentFragmentViewModel, which also receives the
      // auth store directly.
      return new AddPaymentRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private AnnouncementsRepositoryImpl announcementsRepositoryImpl() {
      // New object per call, used only by AnnouncementViewModel.
      return new AnnouncementsRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private CambioContrasenaRepositoryImpl cambioContrasenaRepositoryImpl() {
      // Needs both DAOs besides the service and the auth store. The DAOs come from the single
      // cached database, so this repository and LoginRepositoryImpl work on the same database
      // object.
      return new CambioContrasenaRepositoryImpl(singletonC.provideAuthTokenDaoProvider.get(), singletonC.provideAccountPropertiesDaoProvider.get(), singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private ExpiredVisitsRepositoryImpl expiredVisitsRepositoryImpl() {
      // New object per call, used only by ExpiredVisitsViewModel.
      return new ExpiredVisitsRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private FrequentVisitsRepositoryImpl frequentVisitsRepositoryImpl() {
      // Called separately by cases 11, 12 and 28, so the frequent-visits detail, list and
      // new-visit view models never share a repository.
      return new FrequentVisitsRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private LoginRepositoryImpl loginRepositoryImpl() {
      // Takes the same four inputs, in the same order, as the password-change repository. A new
      // object is created for each LoginViewModel.
      return new LoginRepositoryImpl(singletonC.provideAuthTokenDaoProvider.get(), singletonC.provideAccountPropertiesDaoProvider.get(), singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private MyAccountStateRepositoryImpl myAccountStateRepositoryImpl() {
      // New object per call, used only by MyAccountStateViewModel.
      return new MyAccountStateRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private PedestrianVisitsRepositoryImpl pedestrianVisitsRepositoryImpl() {
      // Called by cases 32, 37 and 38, and each call creates a separate pedestrian-visits
      // repository.
      return new PedestrianVisitsRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private NotificationsRepositoryImpl notificationsRepositoryImpl() {
      // The only helper that takes the account-properties DAO along with the service and the auth
      // store.
      return new NotificationsRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.provideAccountPropertiesDaoProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private QRRepositoryImpl qRRepositoryImpl() {
      // New object per call, used only by QRViewModel.
      return new QRRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private SafeguardNotificationsRepositoryImpl safeguardNotificationsRepositoryImpl() {
      // New object per call, used only by SafeguardNotificationsViewModel.
      return new SafeguardNotificationsRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private EmergencyContactsRepositoryImpl emergencyContactsRepositoryImpl() {
      // Builds EmergencyContactsRepositoryImpl by its constructor. The cached emergency-contacts
      // provider goes through a module factory instead, so SearchContactsViewModel never shares a
      // repository with EmergencyContactsViewModel.
      return new EmergencyContactsRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private SurveyRepositoryImpl surveyRepositoryImpl() {
      // Called by cases 47 and 48, so the survey list and survey details view models each hold
      // their own repository.
      return new SurveyRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private NormalVisitsRepositoryImpl normalVisitsRepositoryImpl() {
      // Used by cases 49 and 51. Unlike the cached NormalVisitsRepository, this makes a new object
      // each time.
      return new NormalVisitsRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    private VisitsCategoryRepositoryImpl visitsCategoryRepositoryImpl() {
      // New object per call, used only by VisitsCategoryViewModel.
      return new VisitsCategoryRepositoryImpl(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.accessLogBottomSheetViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.accessLogVisitsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.addPaymentFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.announcementViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.biddingListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      // Id 6 is the repository and id 5 the view model that reads it. DoubleCheck here means every
      // CategoriesViewModel from this ViewModelCImpl shares one CategoryRepository.
      this.provideCategoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CategoryRepository>(singletonC, activityRetainedCImpl, viewModelCImpl, 6));
      // The diamond infers the provider type from the field, so this id must point to the
      // CategoriesViewModel case or the unchecked cast fails later.
      this.categoriesViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.expiredVisitsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      // Id 14 is the repository for the view model at id 13, and it is cached for this scope.
      this.provideGuestAccessVisitDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GuestsAccessDetailsRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 14));
      this.guestAccessDetailsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.provideHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 16));
      this.homeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      // Cached so the three messages view models in one ViewModelCImpl see the same repository
      // object.
      this.providesMessagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessagesRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 20));
      this.messagesHistoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.messagesViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.myAccountStateViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.myInvitationsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.provideMyPaymentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MyPaymentsRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 25));
      this.myPaymentsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      // Id 27, cached and shared by three reservation-flow view models.
      this.provideReservationsSygerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReservationsResidentRepository>(singletonC, activityRetainedCImpl, viewModelCImpl, 27));
      this.myReservationsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.newMessageViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 34);
      this.providePanicButtonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PanicButtonRepository>(singletonC, activityRetainedCImpl, viewModelCImpl, 36));
      this.panicButtonViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 35);
      this.qRViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 39);
      this.reservationsSpacesListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 40);
      this.provideReservationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReservationsRepository>(singletonC, activityRetainedCImpl, viewModelCImpl, 42));
      this.reservationsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 41);
      this.providesSafeguardNewVisitRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SafeguardNewVisitRepositoryImpl>(singletonC, activityRetainedCImpl, viewModelCImpl, 44));
      this.safeguardNewVisitViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 43);
      this.safeguardNotificationsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 45);
      this.searchContactsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 46);
      this.surveyDetailsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 47);
      this.surveysViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 48);
      this.visitsBottomSheetViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 49);
      this.visitsCategoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 50);
      this.visitsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 51);
      // Ids 28 to 33 are assigned out of numeric order; only the pairing of each id with its
      // field's type matters.
      this.newNormalVisitViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
      this.provideNormalVisitsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NormalVisitsRepository>(singletonC, activityRetainedCImpl, viewModelCImpl, 31));
      this.newPedestrianVisitViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 32);
      this.newReservationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 33);
      this.pedestrianVisitsDetailedViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 37);
      this.pedestrianVisitsListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 38);
      this.frequentVisitsDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.frequentVisitsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.newFrequentVisitViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
      this.emergencyContactsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      // Assigned after the view model at id 8 that depends on it. This is safe because the lookup
      // happens only inside get().
      this.provideEmergencyContactsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EmergencyContactsRepository>(singletonC, activityRetainedCImpl, viewModelCImpl, 9));
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names written as strings, so renaming or moving a view
      // model class means changing its string here too. The raw Provider cast is needed because
      // Java generics are invariant: a Provider<HomeViewModel> is not a Provider<ViewModel>. Each
      // get() on a map value builds a new view model.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(41).put("com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details.AccessLogBottomSheetViewModel", ((Provider) accessLogBottomSheetViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.AccessLogVisitsViewModel", ((Provider) accessLogVisitsViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.add_payment.AddPaymentFragmentViewModel", ((Provider) addPaymentFragmentViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.announcement.list.AnnouncementViewModel", ((Provider) announcementViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.bidding.list.BiddingListViewModel", ((Provider) biddingListViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.categories.viewmodels.CategoriesViewModel", ((Provider) categoriesViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.change_password.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.EmergencyContactsViewModel", ((Provider) emergencyContactsViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.expired_visits.ExpiredVisitsViewModel", ((Provider) expiredVisitsViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail.FrequentVisitsDetailViewModel", ((Provider) frequentVisitsDetailViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list.FrequentVisitsViewModel", ((Provider) frequentVisitsViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.GuestAccessDetailsViewModel", ((Provider) guestAccessDetailsViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.messages.details.MessagesHistoryViewModel", ((Provider) messagesHistoryViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.messages.list.MessagesViewModel", ((Provider) messagesViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.my_account_state.MyAccountStateViewModel", ((Provider) myAccountStateViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.MyInvitationsViewModel", ((Provider) myInvitationsViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.my_payments.MyPaymentsViewModel", ((Provider) myPaymentsViewModelProvider)).put("com.cydavia.syger_mobile.flows.reservations.viewmodels.MyReservationsViewModel", ((Provider) myReservationsViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.NewFrequentVisitViewModel", ((Provider) newFrequentVisitViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.messages.new_message.NewMessageViewModel", ((Provider) newMessageViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.NewNormalVisitViewModel", ((Provider) newNormalVisitViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.NewPedestrianVisitViewModel", ((Provider) newPedestrianVisitViewModelProvider)).put("com.cydavia.syger_mobile.flows.reservations.viewmodels.NewReservationViewModel", ((Provider) newReservationViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.notifications.list.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.PanicButtonViewModel", ((Provider) panicButtonViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.PedestrianVisitsDetailedViewModel", ((Provider) pedestrianVisitsDetailedViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.PedestrianVisitsListViewModel", ((Provider) pedestrianVisitsListViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.QRViewModel", ((Provider) qRViewModelProvider)).put("com.cydavia.syger_mobile.flows.reservations.viewmodels.ReservationsSpacesListViewModel", ((Provider) reservationsSpacesListViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.reservations.ReservationsViewModel", ((Provider) reservationsViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.SafeguardNewVisitViewModel", ((Provider) safeguardNewVisitViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.SafeguardNotificationsViewModel", ((Provider) safeguardNotificationsViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.SearchContactsViewModel", ((Provider) searchContactsViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.surveys.details.SurveyDetailsViewModel", ((Provider) surveyDetailsViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.surveys.list.SurveysViewModel", ((Provider) surveysViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.VisitsBottomSheetViewModel", ((Provider) visitsBottomSheetViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.visits.category.VisitsCategoryViewModel", ((Provider) visitsCategoryViewModelProvider)).put("com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.VisitsViewModel", ((Provider) visitsViewModelProvider)).build();
    }

    /**
     * Ids 0–51 each name one view model or one repository. The cases build view models with new
     * and repositories through the RepositoriesModule factory methods, combining root singletons
     * (through singletonC) with this scope's helpers and cached repositories (through
     * viewModelCImpl).
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Valid values are 0 through 51. Any other value throws AssertionError.
       */
      private final int id;

      SwitchingProvider(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Tracing a request for HomeViewModel: the map value for its name is the provider with id
        // 15. Case 15 calls provideHomeRepositoryProvider.get() (id 16, cached for this scope).
        // That case then asks the root for the service, the account-properties DAO and the auth
        // store. Case 15 adds the auth, menu and user data stores and constructs the view model.
        switch (id) {
          case 0: // com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details.AccessLogBottomSheetViewModel 
          // Gets its own repository from the helper, separate from the one built for
          // AccessLogVisitsViewModel.
          return (T) new AccessLogBottomSheetViewModel(viewModelCImpl.accessLogVisitsRepositoryImpl());

          case 1: // com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.AccessLogVisitsViewModel 
          return (T) new AccessLogVisitsViewModel(viewModelCImpl.accessLogVisitsRepositoryImpl());

          case 2: // com.cydavia.syger_mobile.ui.main.fragments.add_payment.AddPaymentFragmentViewModel 
          // Takes the auth store twice over: once inside the new repository and once directly.
          return (T) new AddPaymentFragmentViewModel(viewModelCImpl.addPaymentRepositoryImpl(), singletonC.authDataStoreImplProvider.get());

          case 3: // com.cydavia.syger_mobile.ui.main.fragments.announcement.list.AnnouncementViewModel 
          return (T) new AnnouncementViewModel(viewModelCImpl.announcementsRepositoryImpl());

          case 4: // com.cydavia.syger_mobile.ui.main.fragments.bidding.list.BiddingListViewModel 
          // The only view model built with no dependencies.
          return (T) new BiddingListViewModel();

          case 5: // com.cydavia.syger_mobile.ui.main.fragments.categories.viewmodels.CategoriesViewModel 
          // The auth store comes from the root and the category repository from this scope's cache
          // (id 6).
          return (T) new CategoriesViewModel(singletonC.authDataStoreImplProvider.get(), viewModelCImpl.provideCategoryRepositoryProvider.get());

          case 6: // com.cydavia.syger_mobile.ui.main.fragments.categories.data.CategoryRepository 
          // Module factory called through the DoubleCheck wrapper on id 6, so it runs at most once
          // per ViewModelCImpl.
          return (T) RepositoriesModule_ProvideCategoryRepositoryFactory.provideCategoryRepository(singletonC.providesSygerMainServiceProvider.get());

          case 7: // com.cydavia.syger_mobile.ui.main.fragments.change_password.ChangePasswordViewModel 
          // Besides its own repository, it receives the root's token DAO and auth store directly.
          return (T) new ChangePasswordViewModel(viewModelCImpl.cambioContrasenaRepositoryImpl(), singletonC.provideAuthTokenDaoProvider.get(), singletonC.authDataStoreImplProvider.get());

          case 8: // com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.EmergencyContactsViewModel 
          // Reads the cached repository at id 9, which MyInvitationsViewModel shares.
          return (T) new EmergencyContactsViewModel(viewModelCImpl.provideEmergencyContactsRepositoryProvider.get());

          case 9: // com.cydavia.syger_mobile.repository.emergency_contacts_repository.EmergencyContactsRepository 
          // The cached form of the emergency-contacts repository, created through the module
          // factory.
          return (T) RepositoriesModule_ProvideEmergencyContactsRepositoryFactory.provideEmergencyContactsRepository(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());

          case 10: // com.cydavia.syger_mobile.ui.main.fragments.expired_visits.ExpiredVisitsViewModel 
          return (T) new ExpiredVisitsViewModel(viewModelCImpl.expiredVisitsRepositoryImpl());

          case 11: // com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail.FrequentVisitsDetailViewModel 
          return (T) new FrequentVisitsDetailViewModel(viewModelCImpl.frequentVisitsRepositoryImpl());

          case 12: // com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list.FrequentVisitsViewModel 
          return (T) new FrequentVisitsViewModel(viewModelCImpl.frequentVisitsRepositoryImpl());

          case 13: // com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.GuestAccessDetailsViewModel 
          // Reads the cached guest-access repository at id 14.
          return (T) new GuestAccessDetailsViewModel(viewModelCImpl.provideGuestAccessVisitDetailsRepositoryProvider.get());

          case 14: // com.cydavia.syger_mobile.repository.guests_access_details_repository.GuestsAccessDetailsRepositoryImpl 
          // Built once per ViewModelCImpl from the root's service and auth store.
          return (T) RepositoriesModule_ProvideGuestAccessVisitDetailsRepositoryFactory.provideGuestAccessVisitDetailsRepository(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());

          case 15: // com.cydavia.syger_mobile.ui.main.fragments.home.HomeViewModel 
          // The only case that reads the menu and user data stores.
          return (T) new HomeViewModel(viewModelCImpl.provideHomeRepositoryProvider.get(), singletonC.authDataStoreImplProvider.get(), singletonC.menuDataStoreImplProvider.get(), singletonC.userDataStoreImplProvider.get());

          case 16: // com.cydavia.syger_mobile.repository.HomeRepository.HomeRepositoryImpl 
          // The home repository is one of three repositories that take the account-properties DAO,
          // alongside the messages and notifications repositories.
          return (T) RepositoriesModule_ProvideHomeRepositoryFactory.provideHomeRepository(singletonC.providesSygerMainServiceProvider.get(), singletonC.provideAccountPropertiesDaoProvider.get(), singletonC.authDataStoreImplProvider.get());

          case 17: // com.cydavia.syger_mobile.ui.main.fragments.login.LoginViewModel 
          // A new login repository per view model, plus the shared auth store.
          return (T) new LoginViewModel(viewModelCImpl.loginRepositoryImpl(), singletonC.authDataStoreImplProvider.get());

          case 18: // com.cydavia.syger_mobile.ui.main.MainViewModel 
          // Needs only the auth store, so creating it never builds the Retrofit chain or the
          // database.
          return (T) new MainViewModel(singletonC.authDataStoreImplProvider.get());

          case 19: // com.cydavia.syger_mobile.ui.main.fragments.messages.details.MessagesHistoryViewModel 
          // Shares the cached messages repository (id 20) with cases 21 and 29.
          return (T) new MessagesHistoryViewModel(viewModelCImpl.providesMessagesRepositoryProvider.get());

          case 20: // com.cydavia.syger_mobile.repository.MessagesRepository.MessagesRepositoryImpl 
          // Built once per ViewModelCImpl from the service, the account-properties DAO and the
          // auth store.
          return (T) RepositoriesModule_ProvidesMessagesRepositoryFactory.providesMessagesRepository(singletonC.providesSygerMainServiceProvider.get(), singletonC.provideAccountPropertiesDaoProvider.get(), singletonC.authDataStoreImplProvider.get());

          case 21: // com.cydavia.syger_mobile.ui.main.fragments.messages.list.MessagesViewModel 
          return (T) new MessagesViewModel(viewModelCImpl.providesMessagesRepositoryProvider.get());

          case 22: // com.cydavia.syger_mobile.ui.main.fragments.my_account_state.MyAccountStateViewModel 
          return (T) new MyAccountStateViewModel(viewModelCImpl.myAccountStateRepositoryImpl(), singletonC.authDataStoreImplProvider.get());

          case 23: // com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.MyInvitationsViewModel 
          // Reuses the cached emergency-contacts repository from id 9 and adds the root's token
          // DAO and auth store.
          return (T) new MyInvitationsViewModel(viewModelCImpl.provideEmergencyContactsRepositoryProvider.get(), singletonC.provideAuthTokenDaoProvider.get(), singletonC.authDataStoreImplProvider.get());

          case 24: // com.cydavia.syger_mobile.ui.main.fragments.my_payments.MyPaymentsViewModel 
          // Reads the cached payments repository at id 25.
          return (T) new MyPaymentsViewModel(viewModelCImpl.provideMyPaymentsRepositoryProvider.get());

          case 25: // com.cydavia.syger_mobile.repository.MyPaymentsRepository.MyPaymentsRepositoryImpl 
          return (T) RepositoriesModule_ProvideMyPaymentsRepositoryFactory.provideMyPaymentsRepository(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());

          case 26: // com.cydavia.syger_mobile.flows.reservations.viewmodels.MyReservationsViewModel 
          // Shares the resident reservations repository (id 27) with cases 33 and 40.
          return (T) new MyReservationsViewModel(singletonC.authDataStoreImplProvider.get(), viewModelCImpl.provideReservationsSygerRepositoryProvider.get());

          case 27: // com.cydavia.syger_mobile.flows.reservations.data.ReservationsResidentRepository 
          // Built once per ViewModelCImpl. It is typed as ReservationsResidentRepository, not as
          // the separate ReservationsRepository used by case 41.
          return (T) RepositoriesModule_ProvideReservationsSygerRepositoryFactory.provideReservationsSygerRepository(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());

          case 28: // com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.NewFrequentVisitViewModel 
          // A third, independent frequent-visits repository, apart from the ones built for cases
          // 11 and 12.
          return (T) new NewFrequentVisitViewModel(viewModelCImpl.frequentVisitsRepositoryImpl());

          case 29: // com.cydavia.syger_mobile.ui.main.fragments.messages.new_message.NewMessageViewModel 
          return (T) new NewMessageViewModel(viewModelCImpl.providesMessagesRepositoryProvider.get());

          case 30: // com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.NewNormalVisitViewModel 
          // The only reader of the cached normal-visits repository at id 31.
          return (T) new NewNormalVisitViewModel(viewModelCImpl.provideNormalVisitsRepositoryProvider.get());

          case 31: // com.cydavia.syger_mobile.repository.visits_category_repository.normal_visits_repository.NormalVisitsRepository 
          // Cached form of the normal-visits repository, created through the module factory.
          return (T) RepositoriesModule_ProvideNormalVisitsRepositoryFactory.provideNormalVisitsRepository(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());

          case 32: // com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.NewPedestrianVisitViewModel 
          // Its own pedestrian repository, not shared with cases 37 and 38.
          return (T) new NewPedestrianVisitViewModel(viewModelCImpl.pedestrianVisitsRepositoryImpl());

          case 33: // com.cydavia.syger_mobile.flows.reservations.viewmodels.NewReservationViewModel 
          // Same inputs as case 26, so both view models see one repository within a
          // ViewModelCImpl.
          return (T) new NewReservationViewModel(singletonC.authDataStoreImplProvider.get(), viewModelCImpl.provideReservationsSygerRepositoryProvider.get());

          case 34: // com.cydavia.syger_mobile.ui.main.fragments.notifications.list.NotificationsViewModel 
          // A new notifications repository per instance, built from the helper.
          return (T) new NotificationsViewModel(viewModelCImpl.notificationsRepositoryImpl());

          case 35: // com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.PanicButtonViewModel 
          // Reads the cached panic-button repository at id 36.
          return (T) new PanicButtonViewModel(viewModelCImpl.providePanicButtonRepositoryProvider.get());

          case 36: // com.cydavia.syger_mobile.repository.panic_button_repository.PanicButtonRepository 
          // Created once per ViewModelCImpl from the root's service and auth store.
          return (T) RepositoriesModule_ProvidePanicButtonRepositoryFactory.providePanicButtonRepository(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());

          case 37: // com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.PedestrianVisitsDetailedViewModel 
          // The helper gives this view model its own pedestrian repository.
          return (T) new PedestrianVisitsDetailedViewModel(viewModelCImpl.pedestrianVisitsRepositoryImpl());

          case 38: // com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.PedestrianVisitsListViewModel 
          // Also gets a separate pedestrian repository from the helper.
          return (T) new PedestrianVisitsListViewModel(viewModelCImpl.pedestrianVisitsRepositoryImpl());

          case 39: // com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.QRViewModel 
          // A new QR repository per instance.
          return (T) new QRViewModel(viewModelCImpl.qRRepositoryImpl());

          case 40: // com.cydavia.syger_mobile.flows.reservations.viewmodels.ReservationsSpacesListViewModel 
          // Third reader of the cached resident repository at id 27.
          return (T) new ReservationsSpacesListViewModel(singletonC.authDataStoreImplProvider.get(), viewModelCImpl.provideReservationsSygerRepositoryProvider.get());

          case 41: // com.cydavia.syger_mobile.ui.main.fragments.reservations.ReservationsViewModel 
          // Reads id 42, a different repository type from the resident one used by cases 26, 33
          // and 40.
          return (T) new ReservationsViewModel(viewModelCImpl.provideReservationsRepositoryProvider.get());

          case 42: // com.cydavia.syger_mobile.repository.reservations.ReservationsRepository 
          // Cached per ViewModelCImpl and read only by case 41.
          return (T) RepositoriesModule_ProvideReservationsRepositoryFactory.provideReservationsRepository(singletonC.providesSygerMainServiceProvider.get(), singletonC.authDataStoreImplProvider.get());

          case 43: // com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.SafeguardNewVisitViewModel 
          // Reads the cached repository at id 44.
          return (T) new SafeguardNewVisitViewModel(viewModelCImpl.providesSafeguardNewVisitRepositoryProvider.get());

          case 44: // com.cydavia.syger_mobile.repository.SafeguardNewVisitRepository.SafeguardNewVisitRepositoryImpl 
          // The only case that pulls SygerLogService, which triggers the Azure builder chain (ids
          // 13 and 14) on its first request.
          return (T) RepositoriesModule_ProvidesSafeguardNewVisitRepositoryFactory.providesSafeguardNewVisitRepository(singletonC.providesSygerMainServiceProvider.get(), singletonC.providesSygerLogServiceProvider.get(), singletonC.authDataStoreImplProvider.get());

          case 45: // com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.SafeguardNotificationsViewModel 
          // A new safeguard-notifications repository per instance.
          return (T) new SafeguardNotificationsViewModel(viewModelCImpl.safeguardNotificationsRepositoryImpl());

          case 46: // com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.SearchContactsViewModel 
          // Uses the uncached helper, so it never shares state with the emergency-contacts
          // repository behind cases 8 and 23.
          return (T) new SearchContactsViewModel(viewModelCImpl.emergencyContactsRepositoryImpl());

          case 47: // com.cydavia.syger_mobile.ui.main.fragments.surveys.details.SurveyDetailsViewModel 
          // Separate survey repository from the one given to case 48.
          return (T) new SurveyDetailsViewModel(viewModelCImpl.surveyRepositoryImpl());

          case 48: // com.cydavia.syger_mobile.ui.main.fragments.surveys.list.SurveysViewModel 
          // Separate survey repository from the one given to case 47.
          return (T) new SurveysViewModel(viewModelCImpl.surveyRepositoryImpl());

          case 49: // com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.VisitsBottomSheetViewModel 
          // A new normal-visits repository from the helper, not the cached one at id 31.
          return (T) new VisitsBottomSheetViewModel(viewModelCImpl.normalVisitsRepositoryImpl());

          case 50: // com.cydavia.syger_mobile.ui.main.fragments.visits.category.VisitsCategoryViewModel 
          // A new visits-category repository per instance.
          return (T) new VisitsCategoryViewModel(viewModelCImpl.visitsCategoryRepositoryImpl());

          case 51: // com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.VisitsViewModel 
          // Like case 49, takes a new normal-visits repository from the helper.
          return (T) new VisitsViewModel(viewModelCImpl.normalVisitsRepositoryImpl());

          // Reached only for an id outside 0–51.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained scope. It holds one cached lifecycle object and creates activity scopes. Each
   * ViewModelCBuilder made below an activity carries this scope.
   */
  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    /**
     * Handed to activity builders so every activity scope built here shares this retained scope.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped by DoubleCheck, so getActivityRetainedLifecycle() returns the same object on every
     * call for this retained scope.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      // Only wraps the provider. The lifecycle object is created on the first
      // getActivityRetainedLifecycle() call.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 is the only valid id for this scope's switch.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder, but all of them pass this same retained scope down.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through case 0, and later calls return the cached
      // object.
      return lifecycleProvider.get();
    }

    /**
     * Switch provider with a single case. Any id other than 0 throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates a new lifecycle object. The caching wrapper around this provider makes it one
          // per retained scope.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Reached only if a provider were built with an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service scope. It binds nothing of its own and keeps only the root reference.
   */
  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    /**
     * Self-reference, kept in the same pattern as the other scopes.
     */
    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }
}
